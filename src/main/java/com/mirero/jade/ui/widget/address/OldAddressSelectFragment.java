/*
 * Bottom-sheet dialog for picking a province, then a city, then a district from address.json, or
 * for accepting a position found by Tencent location updates. initData parses the asset into
 * mLocationBean and initView shows the provinces. Each row click goes through selectPosition,
 * which records the choice in mSelectList, renames the current tab and loads the children whose
 * aboveId equals the chosen code. The tab strip and mSelectList move together: tab i shows
 * selection i, and the last tab is the level still open. A district pick, or the save button once
 * mFinalList holds a located address, hands a list to OnSelectConfirmList and closes the dialog.
 */
package com.mirero.jade.ui.widget.address;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.databinding.UiFragmentAddressSelectBinding;
import com.mirero.jade.ui.dialog.BaseBottomFragmentDialog;
import com.mirero.jade.ui.utils.AddressUtils;
import com.mirero.jade.ui.widget.address.LocationBean.LocationItemBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class OldAddressSelectFragment extends BaseBottomFragmentDialog implements TencentLocationListener {

    /**
     * Tab strip whose child count is the current depth; selectPosition reads that count to decide
     * which level to load next.
     */
    private LinearLayout mTabLayout;
    private UiFragmentAddressSelectBinding mBinding;
    private OnTabClickListener onTabClickListener;
    public OnSelectConfirmList onSelectConfirmList;
    private LocationAdapter mAdapter;
    private LocationBean mLocationBean;
    /**
     * List for the level currently shown. selectPosition refills it on every pick.
     */
    private List<LocationItemBean> mList;
    /**
     * Choices made so far, in the order province, city, district, with entry i matching tab i. It
     * is created on the first row click, so it stays null until then.
     */
    private List<LocationItemBean> mSelectList;

    // 腾讯地图定位
    private TencentLocationManager mLocationManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = UiFragmentAddressSelectBinding.inflate(getLayoutInflater());
        mTabLayout = mBinding.tabLayout;
        // Order matters here: initData must fill mLocationBean before initView reads the
        // provinces, and initView must create mAdapter before initClick attaches its listener.
        initData();
        initView();
        initClick();
        return mBinding.getRoot();
    }

    /**
     * Requests Tencent location updates every 30000 ms with GPS allowed, delivered on the main
     * thread to onLocationChanged. They stop after a result that names a provider, or when the
     * view is destroyed.
     */
    void initLBS() {
        mLocationManager = TencentLocationManager.getInstance(requireContext());
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setInterval(30000).setRequestLevel(4).setAllowGPS(true);
        mLocationManager.requestLocationUpdates(request, this, Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A reused dialog instance keeps its fields, so earlier selections are dropped before it
        // is created again.
        if (mSelectList != null) {
            mSelectList.clear();
        }
    }

    private void initView() {
        addRadioButton("请选择");
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new LocationAdapter(R.layout.ui_address_item_location);
        mBinding.recyclerView.setAdapter(mAdapter);
        // If the asset could not be read or parsed, mLocationBean can be null and the list starts
        // empty.
        if (mLocationBean != null) {
            mAdapter.setPosition(-1);
            mAdapter.setNewData(mLocationBean.getProvince());
        }

        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                // Adds 155 dp under the last row only, which leaves extra space at the end of the
                // list.
                if (itemPosition == mAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(155);
                }
            }
        });
    }

    private void initClick() {
        mBinding.pvClose.setOnClickListener(v -> dismiss());
        setOnTabClickListener((view, position) -> {
            // The last tab is the level already on screen, so tapping it does nothing. Before any
            // row is picked mSelectList is null and there is nothing to step back to.
            if (mSelectList == null || position == mTabLayout.getChildCount() - 1) {
                return;
            }
            // Tab 0 discards every choice and returns to the province list with a single tab.
            if (position == 0) {
                if (mSelectList != null) {
                    mSelectList.clear();
                }
                mTabLayout.removeAllViews();
                addRadioButton("请选择");
                if (mLocationBean != null) {
                    mAdapter.setPosition(-1);
                    mAdapter.setNewData(mLocationBean.getProvince());
                }
            } else {
                // Keeps the first position choices. For example, with a province and a city chosen
                // (tabs 0 to 2), tapping tab 1 keeps only the province. The tabs are then rebuilt
                // from the kept names, and selectPosition(province, false) reopens that level and
                // reloads its cities without adding the province again.
                List<LocationItemBean> tempList = new ArrayList<>();
                if (mSelectList.size() >= position) {
                    for (int i = 0; i < position; i++) {
                        tempList.add(mSelectList.get(i));
                    }
                }
                mSelectList.clear();
                mSelectList.addAll(tempList);
                mTabLayout.removeAllViews();
                for (int i = 0; i < mSelectList.size(); i++) {
                    addRadioButton(mSelectList.get(i).getName());
                }
                selectPosition(mSelectList.get(mSelectList.size() - 1), false);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // setPosition does not redraw, so the whole list is notified. selectPosition then
            // replaces the data and resets the highlight to -1.
            mAdapter.setPosition(position);
            mAdapter.notifyDataSetChanged();
            selectPosition(mAdapter.getData().get(position), true);
        });

        mBinding.saveLbsTv.setOnClickListener(v -> {
            // Without coarse location permission, the button opens the app settings page and
            // closes the dialog instead of confirming.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort("无定位权限需要设置");
                PermissionUtils.launchAppDetailsSettings();
                dismiss();
                return;
            }
            // mFinalList is filled only by onLocationChanged after a full three-level match, so
            // until then a tap here does nothing.
            if (onSelectConfirmList != null && !mFinalList.isEmpty()) {
                onSelectConfirmList.onConfirm(mFinalList);
                dismiss();
            }
        });
    }

    private void initData() {
        StringBuilder sb = new StringBuilder();
        try {
            // Lines are joined with no separator. On an IOException, sb keeps whatever was read
            // before the failure.
            BufferedReader reader = new BufferedReader(new InputStreamReader(requireContext().getAssets().open(("address.json"))));
            String str;
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The parsed bean supplies separate province, city and district lists, linked through each
        // child's aboveId matching its parent's code.
        mLocationBean = new Gson().fromJson(sb.toString(), LocationBean.class);
    }

    /**
     * Appends a tab labelled text and tags it with its index, which is the child count before
     * adding. The click handler passes that index to onTabClickListener. The indices stay correct
     * because tabs are only cleared with removeAllViews and re-added in order.
     */
    private void addRadioButton(String text) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_address_item_tablayout, null);
        ((TextView) view.findViewById(R.id.textView)).setText(text);
        view.setTag(mTabLayout.getChildCount());
        view.setOnClickListener(v -> {
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(view, (Integer) view.getTag());
            }
        });
        mTabLayout.addView(view);

        // Restyles every tab so that only the newest one shows its indicator and the lighter
        // color; the others use black with no indicator.
        int size = mTabLayout.getChildCount();
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            View childAt = mTabLayout.getChildAt(i);
            View indicatorView = childAt.findViewById(R.id.indicatorView);
            TextView textView = childAt.findViewById(R.id.textView);

            if (i == size - 1) {
                indicatorView.setVisibility(View.VISIBLE);
                textView.setTextColor(requireContext().getResources().getColor(R.color.color_45_000000));
            } else {
                indicatorView.setVisibility(View.GONE);
                textView.setTextColor(requireContext().getResources().getColor(R.color.color_000000));
            }
        }
    }

    // 记忆定位结果地址 准备confirm回传
    List<LocationItemBean> mFinalList = new ArrayList<>();

    /**
     * Records itemBean as the choice for the last tab and loads the next level. isAdd is false
     * when coming back from a tab click, where the item is already in mSelectList.
     */
    private void selectPosition(LocationItemBean itemBean, boolean isAdd) {
        // Jumps to the top so the new level's list starts at its first entry.
        mBinding.recyclerView.scrollToPosition(0);
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        if (isAdd) {
            mSelectList.add(itemBean);
        }
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }
        // The last tab is the open level. It now shows the chosen name, and a new 请选择 tab is
        // appended below when another level exists.
        TextView childTv = mTabLayout.getChildAt(mTabLayout.getChildCount() -
                1).findViewById(R.id.textView);
        childTv.setText(itemBean.getName());

        // The tab count, read before a tab is appended, tells which level was just chosen. A count
        // of 1 means a province, so cities with a matching aboveId are listed. A count of 2 means
        // a city, so its districts are listed. Any other count means a district, which completes
        // the selection.
        if (mTabLayout.getChildCount() == 1) {
            addRadioButton("请选择");
            for (int i = 0; i < mLocationBean.getCity().size(); i++) {
                if (TextUtils.equals(itemBean.getCode(), mLocationBean.getCity().get(i).getAboveId())) {
                    mList.add(mLocationBean.getCity().get(i));
                }
            }
        } else if (mTabLayout.getChildCount() == 2) {
            addRadioButton("请选择");
            for (int i = 0; i < mLocationBean.getDistrict().size(); i++) {
                if (TextUtils.equals(itemBean.getCode(), mLocationBean.getDistrict().get(i).getAboveId())) {
                    mList.add(mLocationBean.getDistrict().get(i));
                }
            }
        } else {
            // The callback receives mSelectList itself and the dialog closes. Without a listener,
            // the dialog stays open showing an empty list.
            if (onSelectConfirmList != null) {
                onSelectConfirmList.onConfirm(mSelectList);
                dismiss();
            }
        }
        // -1 clears the row highlight for the freshly loaded level.
        mAdapter.setPosition(-1);
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();
    }

    private void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    public interface OnSelectConfirmList {
        void onConfirm(List<LocationItemBean> list);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int i, String s) {
        if (location == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String province = location.getProvince();
        String city = location.getCity();
        String district = location.getDistrict();
        sb.append(province).append(city).append(district);

        String locationAddress = sb.toString();
        // Builds three beans that carry only names, then passes them to
        // AddressUtils.getLocationAddress. The result is accepted only if it has exactly three
        // entries, each with a non-empty code.
        List<LocationItemBean> locationItemBeans = getLocationItemBeans(province, city, district);
        List<LocationItemBean> addressBeans = AddressUtils.getLocationAddress(requireContext(), locationItemBeans);
        if (addressBeans == null ||
                addressBeans.size() != 3 ||
                StringUtils.isEmpty(addressBeans.get(0).getCode()) ||
                StringUtils.isEmpty(addressBeans.get(1).getCode()) ||
                StringUtils.isEmpty(addressBeans.get(2).getCode())) {
            // A failed match shows the failure text and greys the save button.
            mBinding.addressLbsTv.setText("定位失败");
            mBinding.saveLbsTv.setTextColor(requireContext().getResources().getColor(R.color.color_45_000000));
        } else {
            mBinding.addressLbsTv.setText(locationAddress);
            mBinding.saveLbsTv.setTextColor(requireContext().getResources().getColor(R.color.color_c82630));
            // The matched list becomes what the save button confirms.
            mFinalList.clear();
            mFinalList = addressBeans;
        }
        // 有定位结果 就停止监听
        if (!StringUtils.isEmpty(location.getProvider())) {
            removeListener();
        }
    }

    /**
     * Returns exactly three beans, with names set to province, city and district in that order;
     * the loop index picks which name each bean gets.
     */
    private static List<LocationItemBean> getLocationItemBeans(String province, String city, String district) {
        List<LocationItemBean> locationItemBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            LocationItemBean locationItemBean = new LocationItemBean();
            if (i == 0) {
                locationItemBean.setName(province);
            } else if (i == 1) {
                locationItemBean.setName(city);
            } else if (i == 2) {
                locationItemBean.setName(district);
            }
            locationItemBeans.add(locationItemBean);
        }
        return locationItemBeans;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet can be dismissed with back or an outside touch, sits at the bottom at full
        // width, and slides in with the BottomInAndOutStyle animation.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                // 设置背景透明 dialog圆角效果
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The division happens first in integers. A 2400 px screen gives 2400 / 4 * 3 =
                // 1800 px, and a 2402 px screen also gives 1800 px.
                lp.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }

    private void removeListener() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops location updates together with the view, since onLocationChanged writes into
        // mBinding's views.
        removeListener();
    }
}
