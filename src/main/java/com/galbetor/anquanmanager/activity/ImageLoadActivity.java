/*
 * Shows one image and closes when it is tapped. onCreate binds the views, then runs initView and
 * initEvent. initView loads the "img" extra with Glide, and initEvent makes a tap on the image
 * finish the activity.
 */
package com.galbetor.anquanmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galbetor.anquanmanager.BaseActivity;
import com.galbetor.anquanmanager.R;

import java.io.File;

public class ImageLoadActivity extends BaseActivity {


    @BindView(R.id.img_logo)
    ImageView img_logo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_imageloader;
    }

    @Override
    public void initView() {
        String img = getIntent().getStringExtra("img");
        String type = getIntent().getStringExtra("type");
        // With type "2" the img extra is read as a local file path and wrapped in a File; any
        // other type, including none, passes the string to Glide as is.
        if (type != null && type.equals("2"))
            Glide.with(this).load(new File(img)).into(img_logo);
        else
            Glide.with(this).load(img).into(img_logo);

    }

    @Override
    public void initEvent() {
        img_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDatas() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initEvent();


    }
}
