/*
 * Settings screen built with data binding. The back button closes the screen, the privacy and
 * agreement buttons open HtmlActivity with a URL from LinkConfig, and the contact button opens a
 * ContactDialog; a text view shows the app version. When the screen is destroyed for a paid user,
 * it posts a DownloadEvent on the default EventBus so that subscribers elsewhere can react.
 */
package com.rentera.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.dialog.ContactDialog;
import app.model.DownloadEvent;
import app.promo.ChannelConfig;
import app.promo.LinkConfig;

import org.greenrobot.eventbus.EventBus;

import com.rentera.app.R;
import com.rentera.app.databinding.ActivitySettingBinding;

import app.promo.DebouncedClickListener;
import util.AppInfo;

import strings.StringLookup;

public class SettingActivity extends BaseActivity {
    public ActivitySettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, and its root is then made the
        // content view; binding fields refer to the layout's views by id.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_setting, null, false);
        setContentView(this.binding.getRoot());
        // Each button uses a DebouncedClickListener, and the button's action goes in
        // onDebouncedClick.
        this.binding.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                SettingActivity.this.finish();
            }
        });
        this.binding.privacyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(SettingActivity.this, HtmlActivity.class);
                // Only the URL extra is set, which is the one extra HtmlActivity reads.
                intent.putExtra(HtmlActivity.urlExtraKey, LinkConfig.privacyUrl);
                SettingActivity.this.startActivity(intent);
            }
        });
        this.binding.agreementButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = new Intent(SettingActivity.this, HtmlActivity.class);
                // The agreement link is taken from a getter when clicked, whereas the privacy link
                // is read straight from a static field.
                intent.putExtra(HtmlActivity.urlExtraKey, LinkConfig.getAgreementUrl());
                SettingActivity.this.startActivity(intent);
            }
        });
        // The label is a looked-up prefix followed by the version name that AppInfo returns for
        // this context.
        this.binding.versionText.setText(StringLookup.lookup("", "") + AppInfo.getVersionName(this));
        this.binding.contactButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                (new ContactDialog(SettingActivity.this)).show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts only when ChannelConfig reports a paid user, after super.onDestroy has run; the
        // event carries a looked-up string.
        if (ChannelConfig.getInstance().isPaidUser())
            EventBus.getDefault().post(new DownloadEvent(StringLookup.lookup("", "")));
    }
}
