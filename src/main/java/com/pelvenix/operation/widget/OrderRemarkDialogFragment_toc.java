/*
 * Displays one order's remarks read-only: text, a voice note with its length, and photo entries,
 * each section hidden when empty. Data comes from setOrderRemarks, which redraws at once if the
 * view already exists and otherwise waits for onCreateView. A tap on the voice row starts or stops
 * playback through a MediaPlayer that is released on completion, on a second tap, after a setup
 * error and when the view is destroyed. The add button only calls back to the host and leaves this
 * dialog open.
 */
package com.pelvenix.operation.widget;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvenix.operation.R;
import com.pelvenix.operation.ui.presenter.GetOpOrderImp;
import com.pelvenix.operation.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the remarks of an order (its description, voice note and photos); "add" asks the host
 * for the dialog that adds another remark.
 */
public class OrderRemarkDialogFragment_toc extends DialogFragment {
    @BindView(R.id.tv_edit_close)
    TextView tv_edit_close;
    @BindView(R.id.tv_edit_title)
    TextView tv_edit_title;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_play_record)
    LinearLayout ll_play_record;
    @BindView(R.id.img_record_wave)
    ImageView img_record_wave;
    @BindView(R.id.tv_record_second)
    TextView tv_record_second;
    @BindView(R.id.img_record_delete)
    ImageView img_record_delete;
    @BindView(R.id.audio_rec_btn)
    TextView audio_rec_btn;
    @BindView(R.id.tv_reason_words)
    TextView tv_reason_words;
    @BindView(R.id.tv_reason_voice)
    TextView tv_reason_voice;
    @BindView(R.id.tv_text_remark)
    TextView tv_text_remark;
    @BindView(R.id.gv_repaird_photos_remark_toc)
    ExpandGridView gv_repaird_photos_remark_toc;
    @BindView(R.id.ll_remark_photo)
    LinearLayout ll_remark_photo;
    @BindView(R.id.row_description_text)
    TableRow row_description_text;
    @BindView(R.id.row_description_voice)
    TableRow row_description_voice;

    private GetOpOrderImp getOpOrderImp;
    private boolean hasRemarks;
    /**
     * Called by the add button; without it the button does nothing.
     */
    private RemarkCallback addRemarkCallback;
    private OrderRemarks orderRemarks;
    /**
     * Set when playback starts and cleared when it is stopped or completes; play() treats a
     * non-null player as playing and stops it.
     */
    private MediaPlayer player;

    public void setGetOpOrderImp(GetOpOrderImp getOpOrderImp) {
        this.getOpOrderImp = getOpOrderImp;
    }

    public void setHasRemarks(boolean hasRemarks) {
        this.hasRemarks = hasRemarks;
    }

    public void setAddRemarkCallback(RemarkCallback addRemarkCallback) {
        this.addRemarkCallback = addRemarkCallback;
    }

    public void setOrderRemarks(OrderRemarks orderRemarks) {
        this.orderRemarks = orderRemarks;
        // tv_text_remark is bound only after onCreateView, so this check tells whether there is a
        // view to redraw.
        if (tv_text_remark != null) show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order_remark_toc, container, false);
        ButterKnife.bind(this, view);
        tv_edit_title.setText(R.string.op_remark_title);
        // Viewing only: no recording or deleting here.
        audio_rec_btn.setVisibility(View.GONE);
        img_record_delete.setVisibility(View.GONE);
        // The add button appears only when the order already has remarks.
        tv_add.setVisibility(hasRemarks ? View.VISIBLE : View.GONE);
        show();
        return view;
    }

    private void show() {
        OrderRemarks r = orderRemarks;
        // Each flag needs a remark object and a non-empty value; a null remark hides all three
        // sections.
        boolean text = r != null && !TextUtils.isEmpty(r.content);
        boolean voice = r != null && !TextUtils.isEmpty(r.voiceUrl);
        boolean photos = r != null && r.listPhotos != null && !r.listPhotos.isEmpty();
        row_description_text.setVisibility(text ? View.VISIBLE : View.GONE);
        tv_text_remark.setText(text ? r.content : "");
        row_description_voice.setVisibility(voice ? View.VISIBLE : View.GONE);
        tv_record_second.setText(voice ? getString(R.string.op_voice_seconds, r.audioTime) : "");
        ll_remark_photo.setVisibility(photos ? View.VISIBLE : View.GONE);
        // The grid gets a fresh adapter on every call, with an empty list when there are no
        // photos, so entries from an earlier remark disappear; each entry is shown as its string
        // in a one-line text row.
        gv_repaird_photos_remark_toc.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                photos ? r.listPhotos : new ArrayList<String>()));
    }

    @OnClick({R.id.tv_edit_close, R.id.tv_add, R.id.ll_play_record, R.id.img_record_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_close:
                dismiss();
                break;
            case R.id.tv_add:
                // The dialog stays open; the host decides what to show next.
                if (addRemarkCallback != null) addRemarkCallback.addRemarkCall();
                break;
            case R.id.ll_play_record:
                play();
                break;
            case R.id.img_record_delete:
                // Only hides the voice row here; nothing is sent and the remark data stays as it
                // is.
                row_description_voice.setVisibility(View.GONE);
                break;
        }
    }

    /** Plays the voice note; a second tap stops it. */
    private void play() {
        if (orderRemarks == null || TextUtils.isEmpty(orderRemarks.voiceUrl)) return;
        if (player != null) {
            // A second tap while playing stops and frees the player and returns without starting
            // again.
            player.release();
            player = null;
            return;
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(orderRemarks.voiceUrl);
            // After playback ends the player is freed and cleared, so the next tap starts a new
            // one.
            player.setOnCompletionListener(mp -> {
                mp.release();
                player = null;
            });
            player.prepareAsync();
            player.setOnPreparedListener(MediaPlayer::start);
        } catch (Exception e) {
            AppLog.e(e.toString());
            // setDataSource can throw, e.g. for a bad URL; the half-built player is freed so the
            // next tap starts clean.
            if (player != null) player.release();
            player = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops audio when the view goes away so playback does not outlive the dialog.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public interface RemarkCallback {
        void addRemarkCall();
    }

    /** One order's remarks as shown here. */
    public static class OrderRemarks {
        private String content;
        private String voiceUrl;
        /**
         * Filled into the op_voice_seconds string when the voice row is shown.
         */
        private int audioTime;
        private List<String> listPhotos;

        public void setContent(String content) {
            this.content = content;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        public void setAudioTime(int audioTime) {
            this.audioTime = audioTime;
        }

        public void setListPhotos(List<String> listPhotos) {
            this.listPhotos = listPhotos;
        }
    }
}
