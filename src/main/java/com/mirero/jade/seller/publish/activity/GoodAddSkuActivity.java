/*
 * Lets the seller build the list of specs for one good and hands that list back to the caller as
 * JSON. The caller's JSON list, the good's name and the special flag arrive through ARouter
 * injection in initView, and initData then parses the list into the SpecLinearAdapter, so initView
 * must run first. Rows can be added or deleted. The confirm button checks every row and returns
 * the list under "goodSpecList" with result code 1000.
 */
package com.mirero.jade.seller.publish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirero.jade.core.base.BaseActivity;
import com.mirero.jade.core.util.SafeAreaUtils;
import com.mirero.jade.seller.R;
import com.mirero.jade.seller.databinding.SellerActivityAddSkuBinding;
import com.mirero.jade.seller.publish.adapter.SpecLinearAdapter;
import com.mirero.jade.seller.publish.bean.GoodSkuBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoodAddSkuActivity extends BaseActivity implements View.OnClickListener {

    private SellerActivityAddSkuBinding mBinding;

    private SpecLinearAdapter mAdapter;
    private List<GoodSkuBean> mList = new ArrayList<>();

    /**
     * JSON array of GoodSkuBean from the caller, package-private so the injector in the same
     * package can set it.
     */
    String mSpecList;

    String mGoodName;

    /**
     * When true, each spec also needs a channel price to pass the confirm check, and the adapter
     * is given the same flag.
     */
    boolean mSpecial = false;

    @Override
    protected void onCreateInit(Bundle savedInstanceState) {
        mBinding = SellerActivityAddSkuBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView(savedInstanceState);
        initData();
    }

    protected void initView(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);

        mBinding.confirmTv.setOnClickListener(this::onClick);
        mBinding.addSpecView.setOnClickListener(this::onClick);

        // Posted so the insets are read after layout. The bottom padding is 12 dp plus the bottom
        // safe inset: for example, density 3.0 and a 60 px inset give 36 + 60 = 96 px.
        mBinding.bottomView.post(() -> {
            SafeAreaUtils.SafeInsets safeInsets = SafeAreaUtils.getSafeInsets(mBinding.bottomView);
            int viewH = (int) (getResources().getDisplayMetrics().density * 12.0F);

            mBinding.bottomView.setPadding(0, 0, 0, viewH + safeInsets.bottom);
        });

        mAdapter = new SpecLinearAdapter();
        // Read only after inject has run, so the adapter gets the flag from the Intent rather than
        // the false default.
        mAdapter.setSpecial(mSpecial);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.addChildClickViewIds(R.id.specDeleteIv);
        // Deleting a row also recolours the confirm button, grey when no rows remain and red
        // otherwise. The colour is only a cue, because onClick still rejects an empty list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.specDeleteIv) {
                mAdapter.remove(position);
                mAdapter.notifyItemRemoved(position);

                if (mAdapter.getData().size() == 0) {
                    mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_25_000000_corner_2);
                } else {
                    mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
                }
            }
        });
    }

    protected void initData() {
        List<GoodSkuBean> list = new ArrayList<>();
        // A missing or empty string and a JSON empty array both lead to a single blank spec
        // prefilled with the good's name, so the page opens with a row to fill.
        if (!StringUtils.isEmpty(mSpecList)) {
            List<GoodSkuBean> allList = new Gson().fromJson(mSpecList, new TypeToken<List<GoodSkuBean>>() {}.getType());

            if (allList != null && allList.size() == 0) {
                //如果这个list没有值,
                GoodSkuBean goodSkuBean = new GoodSkuBean();
                goodSkuBean.setName(mGoodName);

                list.add(goodSkuBean);
            } else {
                list.addAll(allList);
            }
        } else {
            GoodSkuBean goodSkuBean = new GoodSkuBean();
            goodSkuBean.setName(mGoodName);

            list.add(goodSkuBean);
        }

        if (mAdapter != null) {
            mAdapter.setNewData(list);
        }

        // The list set above has at least one row, so the button starts in its active red style.
        mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
    }

    @Override
    public void onClick(View view) {
        int viewID = view.getId();

        // Validation stops at the first incomplete row. Every row needs a name, a price and a
        // stock, plus a channel price when mSpecial is set. A failing row shows one toast and the
        // activity stays open.
        if (R.id.confirmTv == viewID) {
            //判断adapter中的数据是否已经填写完整,填写完整之后才返回
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                ToastUtils.showLong("请添加规格");
                return;
            } else {
                //如果有正在编辑的规格信息,提醒添加详细的规格信息
                List<GoodSkuBean> data = mAdapter.getData();
                boolean isError = false;

                for (int i = 0; i < data.size(); i++) {
                    Timber.d("PPPPPPP" + i);
                    GoodSkuBean goodSkuBean = data.get(i);
                    boolean specError = false;

                    if (mSpecial) {
                        if (StringUtils.isEmpty(goodSkuBean.getName()) || StringUtils.isEmpty(goodSkuBean.getPrice())
                          || StringUtils.isEmpty(goodSkuBean.getStock()) || StringUtils.isEmpty(goodSkuBean.getChannelPrice())) {
                            specError = true;
                        }
                    } else {
                        if (StringUtils.isEmpty(goodSkuBean.getName()) || StringUtils.isEmpty(goodSkuBean.getPrice())
                          || StringUtils.isEmpty(goodSkuBean.getStock())) {
                            specError = true;
                        }
                    }

                    if (specError) {
                        ToastUtils.showLong("请添加规格完整信息");
                        isError = true;
                        break;
                    }
                }

                if (isError) {
                    return;
                }
            }

            //把数据返回
            Intent intent = new Intent();
            // The whole adapter list goes back as one JSON string under the same key it arrived
            // with, and 1000 is the result code the caller sees.
            intent.putExtra("goodSpecList", GsonUtils.toJson(mAdapter.getData()));

            setResult(1000, intent);
            finish();
        } else if (R.id.addSpecView == viewID) {
            //添加一个view...
            GoodSkuBean bean = new GoodSkuBean();
            // The appended row is blank, so confirm fails until it is filled in or deleted.
            mAdapter.addData(bean);
            mAdapter.notifyDataSetChanged();

            //按钮恢复可点击样式
            mBinding.confirmTv.setBackgroundResource(com.mirero.jade.ui.R.drawable.ui_bg_c82630_corner_2);
        }
    }

    @Override
    protected String setImmerseColor() {
        return "#FFFFFF";
    }
}
