/*
 * Shows the outcome of one red envelope and offers two static helpers to other screens. open
 * starts this page for an envelope, and grab shows a RedEnvelopeDialog whose actions lead here.
 * onCreate sets up the title bar and the clickable novel title, then asks NovelPresenter for the
 * envelope's receives by id. onResult writes the summary line, shows either the user's amount or
 * the missed notice, and lists the records.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarelix.readbook.R;
import com.brarelix.readbook.activity.BookDetailActivity;
import com.brarelix.readbook.databinding.ActivityGetRedEnvelopeDetailBinding;
import com.brarelix.readbook.module.bookcontent.adapter.GetRedEnvelopeListAdatper;
import com.brarelix.readbook.module.bookcontent.model.RedPacketListModel;
import com.brarelix.readbook.module.bookcontent.model.RedPacketReceivesModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.brarelix.readbook.widget.RedEnvelopeDialog;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;

/**
 * 红包详情: one red envelope ("id" extra) of a novel ("novel_id", "novel_name"), what the signed-in
 * user got from it, and every share grabbed so far.
 */
public class GetRedEnvelopeDetailActivity extends BaseActivity {
    private ActivityGetRedEnvelopeDetailBinding binding;
    private int novelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetRedEnvelopeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("红包详情");
        titleBar.setLeftLayoutClickListener(v -> finish());

        // novel_id defaults to 0 when absent and is reused by the title click below.
        novelId = getIntent().getIntExtra("novel_id", 0);
        binding.title.setText("《" + getIntent().getStringExtra("novel_name") + "》的红包");
        // The novel's name opens its detail page.
        binding.title.setOnClickListener(v -> {
            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra("novel_id", novelId);
            startActivity(intent);
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The envelope id defaults to 0 when absent; the presenter is not kept, since only its
        // reply through onResult is needed.
        new NovelPresenter(this).getRedPacketReceives(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code != 0) {
            ToastUtil.show(model.msg);
            return;
        }
        if (model instanceof RedPacketReceivesModel) {
            RedPacketReceivesModel.DataBean data = ((RedPacketReceivesModel) model).data;
            // The summary line joins num, total and rest_num into one string.
            binding.subTitle.setText(data.num + "个红包共" + data.total + "糖豆，剩余" + data.rest_num + "个");
            // The user's own share shows when there is one; otherwise the missed-it notice does.
            if (data.is_received) {
                binding.coin.setText(data.amount + "糖豆");
                binding.shadowLayout.setVisibility(View.VISIBLE);
                binding.grabFailLayout.setVisibility(View.GONE);
            } else {
                binding.shadowLayout.setVisibility(View.GONE);
                binding.grabFailLayout.setVisibility(View.VISIBLE);
            }
            // A new adapter is set on every reply and replaces any earlier list.
            binding.recyclerView.setAdapter(new GetRedEnvelopeListAdatper(data.records));
        }
    }

    /** Opens the detail of the envelope. */
    static void open(Activity activity, RedPacketListModel.DataBean.RedPacketBean packet) {
        // The three extras written here are the ones onCreate reads.
        Intent intent = new Intent(activity, GetRedEnvelopeDetailActivity.class);
        intent.putExtra("id", packet.id);
        intent.putExtra("novel_id", packet.novel_id);
        intent.putExtra("novel_name", packet.novel_name);
        activity.startActivity(intent);
    }

    /**
     * Shows the grab dialog of an open envelope: a grab runs onGrabbed, and it or a look opens the
     * envelope's detail.
     */
    static RedEnvelopeDialog grab(Activity activity, RedPacketListModel.DataBean.RedPacketBean packet,
                                  Runnable onGrabbed) {
        // The dialog is returned so the caller can keep or dismiss it.
        RedEnvelopeDialog dialog = new RedEnvelopeDialog(activity);
        dialog.setListener(new RedEnvelopeDialog.RedEnvelopeListener() {
            @Override
            public void onClose() {
                dialog.dismiss();
            }

            @Override
            public void onDetailRequested(int novelId) {
                dialog.dismiss();
                open(activity, packet);
            }

            @Override
            public void onRedPacketReceived(int novelId) {
                dialog.dismiss();
                // onGrabbed runs before the detail page starts, so the caller can update its own
                // state first.
                onGrabbed.run();
                open(activity, packet);
            }
        });
        // packet.user is dereferenced here, so the packet must carry its sender.
        dialog.showRedEnvelope(packet.id, packet.novel_cover, packet.novel_name, packet.user.head_pic_url,
                packet.user.nickname, packet.type, packet.novel_id);
        dialog.show();
        return dialog;
    }
}
