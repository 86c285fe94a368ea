/*
 * Shows a PDF bundled in the app's assets, under a header with a back button and a title. The
 * activity supplies its layout through getLayoutId, binds its view fields with ButterKnife in
 * onCreate, and initData sets the title and starts loading the PDF.
 */
package com.example.goodlesson.ui.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.goodlesson.R;
import com.example.goodlesson.mvp.XActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;

public class LookPdfActivity extends XActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.text_title_name)
    TextView textTitleName;
    @BindView(R.id.choose_project_top)
    RelativeLayout chooseProjectTop;
    @BindView(R.id.pdf_view)
    PDFView pdfView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_look_pdf;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        textTitleName.setText("备课指南");
        // The asset is opened at index 0, the first page, and nothing is read or drawn until
        // load() ends the builder chain.
        pdfView.fromAsset("E堂好课备课指南.pdf")
                .defaultPage(0)
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                    }
                })
                .load();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initListener() {
    }


    @Override
    public Object newP() {
        return null;
    }


    /**
     * The back image closes this screen, and no result is returned to the caller. The listener is
     * attached by the generated binder, which also drops rapid repeat taps.
     */
    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
