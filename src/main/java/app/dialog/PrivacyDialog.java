/*
 * Presents a privacy consent prompt that cannot be cancelled. onCreate inflates the binding and
 * then calls populateContent, which fills in the title and builds a tips text with two clickable
 * links, each opening HtmlActivity on a URL from LinkConfig. Agree reports true through onResult,
 * while disagree and close both report false, so callers cannot tell those two apart.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import app.promo.DebouncedClickListener;
import app.promo.LinkConfig;

import com.rentera.app.R;
import com.rentera.app.activity.HtmlActivity;
import com.rentera.app.databinding.DialogPrivacyBinding;

import text.ClickableColorSpan;
import text.LinkTextBuilder;

import java.util.ArrayList;
import java.util.List;

import strings.StringLookup;

public class PrivacyDialog extends BaseDialog {
    public DialogPrivacyBinding binding;

    public PrivacyDialog(Context context) {
        super(context);
    }

    /**
     * This method reads binding, so it must run after onCreate has inflated it; an earlier call
     * throws a NullPointerException.
     */
    public final void populateContent() {
        Context context = getContext();

        // The title is a looked-up prefix followed directly by the app name, with no separator
        // added here.
        binding.tvTitle.setText(StringLookup.lookup("", "") + context.getString(R.string.app_name));

        /* 设置点击区域的颜色为纯透明 */
        binding.tvContent.setHighlightColor(getContext().getColor(android.R.color.transparent));

        // Each LinkSpan pairs a string resource, a colour parsed from a looked-up value and the
        // span that handles the tap. The list is passed to LinkTextBuilder.build together with the
        // privacy_tips text.
        List<LinkTextBuilder.LinkSpan> links = new ArrayList<>();
        /* 用户协议的黑体带超链接 */
        links.add(new LinkTextBuilder.LinkSpan(context.getString(R.string.privacy_user_agreement), 0, Color.parseColor(StringLookup.lookup("", "")), new ClickableColorSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                // The agreement URL comes from a getter, while the privacy link below reads the
                // static field privacyUrl.
                intent.putExtra(HtmlActivity.urlExtraKey, LinkConfig.getAgreementUrl());
                getContext().startActivity(intent);
            }
        }, Color.BLACK), false, false));
        /* 隐私保护指引的超链接 */
        links.add(new LinkTextBuilder.LinkSpan(context.getString(R.string.privacy_privacy_policy), 0, Color.parseColor(StringLookup.lookup("", "")), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getContext(), HtmlActivity.class);
                intent.putExtra(HtmlActivity.urlExtraKey, LinkConfig.privacyUrl);
                getContext().startActivity(intent);
            }
        }, false, false));

        /* 构建好的使用使用协议链接的文本 */
        binding.tvTips.setText(LinkTextBuilder.build(context, context.getString(R.string.privacy_tips), links));
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // neither link would open.
        binding.tvTips.setMovementMethod(LinkMovementMethod.getInstance());

        /* 去掉链接点击时的背景高亮 */
        binding.tvTips.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        populateContent();

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        binding.btnAgree.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                onResult(true);
            }
        });
        binding.btnDisagree.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                onResult(false);
            }
        });
        // Closing gives the same false result as disagree.
        binding.btnClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
                onResult(false);
            }
        });
    }
}
