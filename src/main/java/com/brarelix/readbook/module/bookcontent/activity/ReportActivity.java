/*
 * Lets the user report a target by choosing one of eight report types from a three-column grid and
 * submitting it. The target's type and ids come from the intent extras, and the type entries are
 * built locally, so no request is needed to show them. Tapping an entry makes it the only selected
 * one and records its description. Submit sends the target and that description through
 * NovelPresenter.addReport, and a successful AddReportModel response closes the screen.
 */
package com.brarelix.readbook.module.bookcontent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarelix.readbook.R;
import com.brarelix.readbook.model.AddReportModel;
import com.brarelix.readbook.module.bookcontent.adapter.ReportTypeAdapter;
import com.brarelix.readbook.module.bookcontent.model.ReportTypeModel;
import com.brarelix.readbook.presenter.NovelPresenter;
import com.ixlara.corelibrary.util.ClickUtil;
import com.calnelor.baselib.activity.BaseActivity;
import com.calnelor.baselib.adapter.OnItemClickListener;
import com.calnelor.baselib.model.BaseModel;
import com.calnelor.baselib.view.TitleBar;
import com.calnelor.baselib.view.ToastUtil;
import com.youkagames.gameplatform.support.click.ViewClickHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {
    private RecyclerView typeList;
    private Button submitButton;

    private ReportTypeAdapter adapter;
    private List<ReportTypeModel> reportTypes = new ArrayList<>();
    private NovelPresenter presenter;
    /**
     * From "target_type", defaulting to 0; targetId and targetExtId are null when their extras are
     * missing.
     */
    private int targetType;
    private String targetId;
    private String targetExtId;
    /**
     * Description of the chosen entry, sent with the report; it stays null until an entry is
     * tapped.
     */
    private String selectedDesc;
    /**
     * Guards submission: the submit button refuses to send until some entry has been tapped.
     */
    private boolean hasSelection = false;

    private void initIntentData() {
        targetType = getIntent().getIntExtra("target_type", 0);
        targetId = getIntent().getStringExtra("target_id");
        targetExtId = getIntent().getStringExtra("target_ext_id");
        presenter = new NovelPresenter(this);
        // Eight entries are added, in the order they appear in the grid.
        ReportTypeModel reportTypeModel1 = new ReportTypeModel();
        reportTypeModel1.type_desc = "";
        reportTypes.add(reportTypeModel1);
        ReportTypeModel reportTypeModel2 = new ReportTypeModel();
        reportTypeModel2.type_desc = "";
        reportTypes.add(reportTypeModel2);
        ReportTypeModel reportTypeModel3 = new ReportTypeModel();
        reportTypeModel3.type_desc = "";
        reportTypes.add(reportTypeModel3);
        ReportTypeModel reportTypeModel8 = new ReportTypeModel();
        reportTypeModel8.type_desc = "";
        reportTypes.add(reportTypeModel8);
        ReportTypeModel reportTypeModel4 = new ReportTypeModel();
        reportTypeModel4.type_desc = "";
        reportTypes.add(reportTypeModel4);
        ReportTypeModel reportTypeModel5 = new ReportTypeModel();
        reportTypeModel5.type_desc = "";
        reportTypes.add(reportTypeModel5);
        ReportTypeModel reportTypeModel6 = new ReportTypeModel();
        reportTypeModel6.type_desc = "";
        reportTypes.add(reportTypeModel6);
        ReportTypeModel reportTypeModel7 = new ReportTypeModel();
        reportTypeModel7.type_desc = "";
        reportTypes.add(reportTypeModel7);
        // Needs typeList, so initView must already have run.
        initAdapter();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("");

        typeList = (RecyclerView) findViewById(R.id.rv_report_type);
        submitButton = (Button) findViewById(R.id.btn_submit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        typeList.setLayoutManager(gridLayoutManager);

        ViewClickHelper.setOnClickListener(submitButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastClick()) {
                    // Without a selection only a toast is shown and no request is made.
                    if (!hasSelection) {
                        ToastUtil.show("");
                        return;
                    }

                    // Fast taps are filtered above, so one tap sends one report; the result is
                    // handled in onResult.
                    presenter.addReport(targetType, targetId, targetExtId, selectedDesc);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new ReportTypeAdapter(reportTypes);
        typeList.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener<ReportTypeModel>() {
            @Override
            public void onItemClick(ReportTypeModel itemData, int position) {
                // Taps that ClickUtil.isFastClickWithin(300) flags are ignored entirely, including
                // for hasSelection.
                if (!ClickUtil.isFastClickWithin(300)) {
                    hasSelection = true;
                    // Single choice: for example, tapping position 2 marks entry 2 selected,
                    // clears the other seven and stores entry 2's description.
                    if (position >= 0 && position < reportTypes.size()) {
                        for (int i = 0; i < reportTypes.size(); i++) {
                            if (i == position) {
                                reportTypes.get(i).is_cur_select = true;
                                selectedDesc = reportTypes.get(i).type_desc;
                            } else {
                                reportTypes.get(i).is_cur_select = false;
                            }
                        }
                        // The same list is passed back so the adapter redraws the new selection
                        // marks.
                        adapter.setItems(reportTypes);
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // initView comes first because initIntentData ends in initAdapter, which attaches the
        // adapter to the grid found there.
        initView();
        initIntentData();
    }

    @Override
    public void onResult(BaseModel model) {
        if (model.code == 0) {
            // Only a report response closes the screen; other successful models are ignored.
            if (model instanceof AddReportModel) {
                ToastUtil.show("");
                finish();
            }
        } else {
            ToastUtil.show(model.msg);
        }
    }
}
