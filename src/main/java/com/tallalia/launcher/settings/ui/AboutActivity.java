/*
 * Shows an about screen with the launcher version and three tappable rows: one opens a community
 * web page, one opens a privacy page, and one composes a feedback email. onCreate inflates the
 * layout, fills in the version and registers the activity as the click listener for all three
 * rows, and onClick then dispatches on the tapped view's id. The email body pairs localized label
 * strings with build values and values read through DeviceInfo.
 */
package com.tallalia.launcher.settings.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallalia.launcher.R;
import com.tallalia.launcher.helper.DeviceInfo;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout facebookRow, emailRow, privacyRow;
    private TextView versionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_about);
        // getSupportActionBar() is used without a null check, so the activity's theme has to
        // provide an action bar or onCreate throws here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.about_title));

        facebookRow = (LinearLayout) findViewById(R.id.setting_about_fb);
        emailRow = (LinearLayout) findViewById(R.id.setting_about_email);
        privacyRow = (LinearLayout) findViewById(R.id.setting_about_privacy);
        versionText = (TextView) findViewById(R.id.tv_about_version);

        DeviceInfo deviceInfo = new DeviceInfo(this);
        versionText.setText(deviceInfo.getLauncherVersion());

        // All three rows share this activity as their listener and onClick tells them apart by id,
        // so adding a row needs both a registration here and a matching case there.
        facebookRow.setOnClickListener(this);
        emailRow.setOnClickListener(this);
        privacyRow.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is treated like
            // the back key; returning true consumes it, and every other item goes to the
            // superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        // A view whose id matches none of the cases is ignored.
        switch (view.getId()) {
            case R.id.setting_about_fb:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://community.example/launcher-group/"));
                startActivity(intent);
                break;
            case R.id.setting_about_email:
                sendFeedbackEmail();
                break;
            case R.id.setting_about_privacy:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("http://privacy.example/"));
                startActivity(intent);
                break;


        }
    }

    private void sendFeedbackEmail() {
        DeviceInfo deviceInfo = new DeviceInfo(this);
        String dearString = getString(R.string.feedback_launcher_email_dear);
        String tipString = getString(R.string.feedback_email_tip);
        String brandString = getString(R.string.feedback_device_brand);
        // Only the brand and model values end with a newline; the version, Android and identifier
        // values are appended without one, so any line break after them must come from the next
        // label string.
        String brandContent = Build.BRAND + "\n";
        String modelString = getString(R.string.feedback_device_model);
        String modelContent = Build.MODEL + "\n";
        String versionString = getString(R.string.feedback_launcher_version);
        String versionContent = deviceInfo.getLauncherVersion();
        String androidString = getString(R.string.feedback_android_version);
        String androidContent = deviceInfo.getAndroidVersion();
        String imeiString = getString(R.string.feedback_device_imei);
        String imeiContent = deviceInfo.getImei();
        String phoneString = getString(R.string.feedback_phone);

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setData(Uri.parse("mailto:"));
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@launcher.example"});//Địa chỉ gửi tới
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_launcher_email_subject));
        // The body runs: greeting, a dashed separator line, the tip, label and value pairs for
        // brand, model, launcher version, Android version and device identifier, then the phone
        // label with no value and a final newline.
        i.putExtra(Intent.EXTRA_TEXT, dearString + "---------\n" + tipString + brandString + brandContent + modelString + modelContent + versionString + versionContent + androidString + androidContent + imeiString + imeiContent + phoneString + "\n");
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

}
