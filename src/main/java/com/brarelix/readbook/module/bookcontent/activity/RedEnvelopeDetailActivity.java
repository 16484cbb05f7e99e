/*
 * Lists the red envelopes of a single novel, whose id and name come from the launching intent and
 * are passed on to SendRedEnvelopeActivity when the send button is tapped. NovelPresenter loads
 * page 1 for that novel id, and onResult builds a fresh list adapter whose two callbacks either
 * open the grab dialog or open the envelope's detail. The list is reloaded after a
 * RefreshRedEnvelopeListNotify event or after the grab dialog's callback. The grabDialog field
 * holds at most one dialog, which is dismissed when another opens or the activity is destroyed.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.databinding.ActivityRedEnvelopeDetailBinding;
import com.brarelix.readbook.model.eventbus.book.RefreshRedEnvelopeListNotify;
import com.brarelix.readbook.module.bookcontent.adapter.RedEnvelopeListAdapter;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.RedEnvelopeDialog;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The red envelopes of one novel ("novel_id", "novel_name"), opened from its detail page: an open
 * one is grabbed through RedEnvelopeDialog, the others open their detail, and the button below
 * sends a new one for this novel.
 */
public class RedEnvelopeDetailActivity extends BaseActivity {
    private ActivityRedEnvelopeDetailBinding binding;
    private NovelPresenter presenter;
    private RedEnvelopeDialog grabDialog;
    private int novelId;
    private String novelName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedEnvelopeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives 0, and that 0 is then sent as the novel id in every request and to
        // the send screen.
        novelId = getIntent().getIntExtra("novel_id", 0);
        novelName = getIntent().getStringExtra("novel_name");
        binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        binding.btnSendRedEnvelope.setOnClickListener(v -> {
            Intent intent = new Intent(this, SendRedEnvelopeActivity.class);
            intent.putExtra("novel_id", novelId);
            intent.putExtra("novel_name", novelName);
            startActivity(intent);
        });
        presenter = new NovelPresenter(this);
        // Only page 1 is ever requested, since this screen has no load-more, so every result
        // replaces the whole list.
        presenter.getRedPackets(1, novelId);
    }

    /** An envelope was sent or grabbed: the list changes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshRedEnvelopeListNotify notify) {
        presenter.getRedPackets(1, novelId);
    }

    @Override
    public void onResult(BaseModel model) {
        // A failed response only shows its message, and the current adapter and empty view stay as
        // they were.
        if (model.code != 0) {
            ToastUtil.show(model.msg);
            return;
        }
        if (model instanceof RedPacketListModel) {
            RedEnvelopeListAdapter adapter = new RedEnvelopeListAdapter(((RedPacketListModel) model).data.data);
            adapter.setListener(new RedEnvelopeListAdapter.OnRedEnvelopeActionListener() {
                @Override
                public void onReceive(RedPacketListModel.DataBean.RedPacketBean packet) {
                    showGrabDialog(packet);
                }

                @Override
                public void onRedPacketDetail(RedPacketListModel.DataBean.RedPacketBean packet) {
                    GetRedEnvelopeDetailActivity.open(RedEnvelopeDetailActivity.this, packet);
                }
            });
            binding.recycleView.setAdapter(adapter);
            // The empty view is shown only when the new adapter holds no rows and is hidden
            // otherwise, so a reload that brings envelopes back removes it.
            boolean empty = adapter.getItemCount() == 0;
            binding.noContentView.setNoContentData(getString(R.string.content_is_empty));
            binding.noContentView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    private void showGrabDialog(RedPacketListModel.DataBean.RedPacketBean packet) {
        // The previous dialog is closed first so that grabDialog always refers to the only one
        // open.
        dismissGrabDialog();
        grabDialog = GetRedEnvelopeDetailActivity.grab(this, packet, () -> presenter.getRedPackets(1, novelId));
    }

    private void dismissGrabDialog() {
        if (grabDialog != null) {
            grabDialog.dismiss();
            grabDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissGrabDialog();
    }
}
