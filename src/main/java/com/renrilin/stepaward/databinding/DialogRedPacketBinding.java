package com.renrilin.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrilin.stepaward.R;
import com.renrilin.stepaward.module.dialog.newUser.redpacket.OpenAnimView;
import com.renrilin.stepaward.module.dialog.newUser.redpacket.ResultEffectView;
import com.robinhood.ticker.TickerView;

/**
 * View binding of res/layout/dialog_red_packet.xml, written the way the generated ones are.
 */
public final class DialogRedPacketBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout bannerContainer;
    public final TextView btnCancel;
    public final TextView btnResult;
    public final FrameLayout feedContainer;
    public final View guideView;
    public final TextView hintView;
    public final TextView ivClose;
    public final LinearLayout layoutOpening;
    public final LinearLayout layoutResult;
    public final OpenAnimView openAnimView;
    public final ResultEffectView resultEffectView;
    public final TickerView tvAmount;
    public final TextView tvCountdown;
    public final TextView tvSubtitle;
    public final TextView tvTip;
    public final TextView tvTitle;

    private DialogRedPacketBinding(FrameLayout rootView, FrameLayout bannerContainer, TextView btnCancel,
            TextView btnResult, FrameLayout feedContainer, View guideView, TextView hintView, TextView ivClose,
            LinearLayout layoutOpening, LinearLayout layoutResult, OpenAnimView openAnimView,
            ResultEffectView resultEffectView, TickerView tvAmount, TextView tvCountdown, TextView tvSubtitle,
            TextView tvTip, TextView tvTitle) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.btnCancel = btnCancel;
        this.btnResult = btnResult;
        this.feedContainer = feedContainer;
        this.guideView = guideView;
        this.hintView = hintView;
        this.ivClose = ivClose;
        this.layoutOpening = layoutOpening;
        this.layoutResult = layoutResult;
        this.openAnimView = openAnimView;
        this.resultEffectView = resultEffectView;
        this.tvAmount = tvAmount;
        this.tvCountdown = tvCountdown;
        this.tvSubtitle = tvSubtitle;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogRedPacketBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_* attributes take effect only once it is
        // added to a container.
        return bind(inflater.inflate(R.layout.dialog_red_packet, null, false));
    }

    /**
     * Throws NullPointerException naming the first of the 16 views that is missing from rootView.
     */
    public static DialogRedPacketBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.banner_container;
            // findChildViewById searches rootView's children, not rootView itself.
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) break missingId;
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) break missingId;
            id = R.id.btn_result;
            TextView btnResult = ViewBindings.findChildViewById(rootView, id);
            if (btnResult == null) break missingId;
            id = R.id.feed_container;
            FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedContainer == null) break missingId;
            id = R.id.guide_view;
            View guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) break missingId;
            id = R.id.hint_view;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) break missingId;
            id = R.id.iv_close;
            TextView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;
            id = R.id.layout_opening;
            LinearLayout layoutOpening = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpening == null) break missingId;
            id = R.id.layout_result;
            LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
            if (layoutResult == null) break missingId;
            id = R.id.open_anim_view;
            OpenAnimView openAnimView = ViewBindings.findChildViewById(rootView, id);
            if (openAnimView == null) break missingId;
            id = R.id.result_effect_view;
            ResultEffectView resultEffectView = ViewBindings.findChildViewById(rootView, id);
            if (resultEffectView == null) break missingId;
            id = R.id.tv_amount;
            TickerView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) break missingId;
            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) break missingId;
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) break missingId;
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) break missingId;
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            // The layout's root must be a FrameLayout. Any other root throws ClassCastException
            // here.
            return new DialogRedPacketBinding((FrameLayout) rootView, bannerContainer, btnCancel, btnResult,
                    feedContainer, guideView, hintView, ivClose, layoutOpening, layoutResult, openAnimView,
                    resultEffectView, tvAmount, tvCountdown, tvSubtitle, tvTip, tvTitle);
        }
        // getResourceName gives the full package:type/name form, which makes the message point at
        // the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
