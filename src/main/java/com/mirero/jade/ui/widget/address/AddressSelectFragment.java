/*
 * A bottom-sheet dialog that lets the user choose a province, city and district, either by tapping
 * through lists loaded from the bundled address.json asset or by taking one fix from the Tencent
 * location SDK. onStart sizes the window and runs the location flow: it checks that location
 * services are on, checks permissions through EasyPermissions, then sends a single fresh location
 * request guarded by a 30-second main-thread timer. A successful fix is matched to asset codes
 * through AddressUtils, kept in mFinalList, and replayed through selectPosition so the lists move
 * to that province. Manual choices live in mSelectList and the tab strip, and the tab count
 * decides whether the next list shows cities or districts, or whether the choice is confirmed.
 * Codes registered with setFilteredLocationCodes are left out of the lists and block confirmation.
 */
package com.mirero.jade.ui.widget.address;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * One instance receives both the SDK's location callbacks and the EasyPermissions grant and deny
 * callbacks, so every path ends in the same startSingleLocation and handle methods.
 */
public class AddressSelectFragment extends BaseBottomFragmentDialog implements TencentLocationListener,
        EasyPermissions.PermissionCallbacks {

    private static final String TAG = "AddressSelectFragment";
    
    /**
     * Delay in milliseconds (30 s) before handleLocationTimeout runs if no onLocationChanged has
     * arrived to cancel it.
     */
    private static final long LOCATION_TIMEOUT = 30000;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;
    public static final String DISTRICT_CODE_BEIJING_XICHENG = "110102";

    /**
     * Holds the child entries shown after a tap. selectPosition clears and refills it and hands
     * this same list to the adapter instead of a copy.
     */
    private List<LocationBean.LocationItemBean> mList;
    /**
     * Holds the chosen items in the order province, city, district, so index i matches tab i. It
     * stays null until the first selectPosition call, and the tab click handler ignores taps while
     * it is null.
     */
    private List<LocationBean.LocationItemBean> mSelectList;
    public OnSelectConfirmList onSelectConfirmList;
    private LocationAdapter mAdapter;
    private LocationBean mLocationBean;
    private UiFragmentAddressSelectBinding mBinding;
    /**
     * Holds the last fix resolved to three coded items. It is filled only when none of them is
     * filtered and emptied when the fix falls in a filtered area. The use-location button confirms
     * this list.
     */
    private final List<LocationBean.LocationItemBean> mFinalList = new ArrayList<>();
    /**
     * Administrative codes to hide and refuse. Items whose code is empty can never match.
     */
    private final Set<String> mFilteredLocationCodes = new HashSet<>();

    private TencentLocationManager mLocationManager;

    /**
     * Bound to the main looper so the timeout runnables run on the UI thread, where they update
     * the binding's views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLocationTimeoutRunnable = this::handleLocationTimeout;
    /**
     * removeCallbacks matches by instance, so startSingleLocation and the cancel calls must all
     * use this exact object.
     */
    private final Runnable mSingleLocationTimeoutRunnable = () -> handleLocationTimeout(); // 用于单次定位请求超时

    /**
     * Only SETTINGS[1] changes the request, by turning on GPS-first. mSettings is compared against
     * it.
     */
    private static final String[] SETTINGS = {"Default", "GpsFirst"};
    private int mIndex = 0;
    private String mSettings = SETTINGS[mIndex];
    /**
     * Set when the user is sent to the system location settings. onResume reads it and clears it
     * so that one return triggers exactly one retry.
     */
    private boolean mNeedCheckLocationAfterResume = false;

    /**
     * Rebuilt for each request with the requested level appended.
     */
    StringBuilder tv_content;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is attached. This assumes
        // the fragment is shown as a dialog, because getDialog() is used directly.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        mBinding = UiFragmentAddressSelectBinding.inflate(getLayoutInflater());
        mBinding.addressLbsTv.setText("定位中...");
        mBinding.saveLbsTv.setText("定位中...");
        // Stays disabled until handleLocationSuccess resolves a full address and enables it.
        mBinding.saveLbsTv.setEnabled(false);

        // Order matters here. initData must load mLocationBean before initView fills the province
        // list, and initView creates mAdapter, which initClick then attaches a listener to.
        initData();
        initView();
        initClick();

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears any selection left on this instance from an earlier show, so a reopened dialog
        // starts at the province level.
        if (mSelectList != null) {
            mSelectList.clear();
        }

        // The manager is fetched once here and reused by every request and by
        // removeLocationListener. startSingleLocation treats null as an initialization error.
        mLocationManager = TencentLocationManager.getInstance(requireContext());
        TencentLocationManager.setUserAgreePrivacy(true);
    }
    
    /**
     * Entry of the generated permission dispatcher once the location grant is there.
     */
    void initLBS() {
        startLocationProcess();
    }

    /**
     * 开始定位流程
     */
    private void startLocationProcess() {
        // Below API 28 checkLocationEnabled always returns true, so this dialog only ever appears
        // on Pie and later.
        if (!checkLocationEnabled()) {
            showLocationServiceDialog();
            return;
        }

        // 检查定位权限
        if (EasyPermissions.hasPermissions(requireContext(), getPermissions())) {
            // On Q and later getPermissions includes background location, so this branch also
            // needs that grant. Otherwise the flow goes to requestLocationPermission.
            startSingleLocation();
        } else {
            // 请求定位权限
            requestLocationPermission();
        }
    }
    
    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Checks only fine and coarse location. A caller that landed here only because background
        // location is missing will still start locating once both foreground grants are present.
        if (EasyPermissions.hasPermissions(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startSingleLocation();
        } else {
            // EasyPermissions shows the rationale if needed and then the system prompt. The
            // outcome comes back through onRequestPermissionsResult to onPermissionsGranted or
            // onPermissionsDenied and the annotated method.
            EasyPermissions.requestPermissions(
                    this,
                    "快速获取位置信息，需要您允许APP使用定位权限",
                    LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * EasyPermissions calls this reflectively once every permission for this code is granted. The
     * denied dialog and the save button also call it directly, and it falls back to requesting
     * foreground permissions when the getPermissions set is incomplete.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST_CODE)
    private void requireLocationPermission() {
        String[] permissions = getPermissions();
        if (EasyPermissions.hasPermissions(requireContext(), permissions)) {
            startSingleLocation();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Static and stateless. On Q and later it adds background location to fine and coarse, and
     * startLocationProcess and requireLocationPermission require that whole set.
     */
    private static String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
        } else {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
    }

    /**
     * Request code 1002 is ignored by onPermissionsGranted and onPermissionsDenied, so only this
     * annotated method reacts to it. Below Q there is no separate background permission, so it
     * goes straight to locating.
     */
    @AfterPermissionGranted(1002)
    private void requireBackgroundLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (EasyPermissions.hasPermissions(requireContext(),
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                startSingleLocation();
            } else {
                EasyPermissions.requestPermissions(
                        this,
                        "应用需要后台定位权限以提供更好的服务",
                        1002,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            }
        } else {
            startSingleLocation();
        }
    }

    /**
     * 检查定位服务是否开启
     */
    private boolean checkLocationEnabled() {
        // LocationManager.isLocationEnabled exists only from API 28, so older versions are
        // reported as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager)
                    requireContext().getSystemService(Context.LOCATION_SERVICE);
            return locationManager != null && locationManager.isLocationEnabled();
        } else {
            return true;
        }
    }

    /**
     * Puts the UI back in the locating state, starts the timeout, and asks for one fresh fix,
     * which is delivered on the main looper to onLocationChanged. It is public and is also called
     * again from the save button when no usable fix is stored.
     */
    public void startSingleLocation() {
        // 更新UI状态
        mBinding.addressLbsTv.setText("定位中...");
        mBinding.saveLbsTv.setEnabled(false);
        mBinding.saveLbsTv.setTextColor(requireContext().getResources().getColor(R.color.color_45_000000));

        tv_content = new StringBuilder();
        if (mLocationManager != null) {
            TencentLocationRequest request = TencentLocationRequest.create();
            // With GpsFirst the request prefers GPS and gets a 5 * 1000 = 5000 ms GPS timeout. The
            // default setting leaves GPS-first off.
            if (mSettings.equals(SETTINGS[1])) {
                request.setGpsFirst(true).setGpsFirstTimeOut(5 * 1000);
            }
            request.setQQ("10001").setRequestLevel(3);

            // 设置请求超时定时器
            mHandler.postDelayed(mSingleLocationTimeoutRunnable, LOCATION_TIMEOUT);

            // 发送单次定位请求
            int result = mLocationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());
            tv_content.append("start location: \r\n");
            tv_content.append("level = ").append(request.getRequestLevel()).append("\n");
            // A result of 0 means the SDK accepted the request. Any other code is shown through
            // getLocationErrorMsg, which has text for 1 to 5 and a generic message otherwise.
            if (result != 0) {
                // 请求发送失败，移除定时器
                mHandler.removeCallbacks(mSingleLocationTimeoutRunnable);
                handleLocationError(result, "定位请求发送失败");
            }
        } else {
            handleLocationError(-1, "定位服务未正确初始化");
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Both timers are cancelled first so a late timeout cannot overwrite the result about to
        // be shown.
        mHandler.removeCallbacks(mSingleLocationTimeoutRunnable);
        mHandler.removeCallbacks(mLocationTimeoutRunnable);

        if (error == 0 && tencentLocation != null) {
            // 定位成功
            handleLocationSuccess(tencentLocation);
        } else {
            // 定位失败
            handleLocationError(error, reason);
        }

        // The listener is removed after every callback, success or failure, because each request
        // asks for one fix only.
        removeLocationListener();
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // 可以在这里处理GPS状态更新
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Handles the foreground request code only. Results for 1002 are left to
        // requireBackgroundLocationPermission.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            startSingleLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // This flag only means that a foreground location permission was among those denied.
            // The real "don't ask again" test is somePermissionPermanentlyDenied, and both must
            // hold before the settings dialog is shown. Otherwise the retry dialog appears.
            boolean isPermanentlyDenied =
                    perms.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            perms.contains(Manifest.permission.ACCESS_COARSE_LOCATION);

            if (isPermanentlyDenied && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                // 用户永久拒绝，引导去设置页面
                showPermissionPermanentlyDeniedDialog();
            } else {
                // 用户拒绝但未勾选"不再询问"
                showPermissionDeniedDialog();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the results to EasyPermissions, which then calls the callbacks above and the
        // @AfterPermissionGranted methods. Without this call none of them would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 处理定位成功
     */
    private void handleLocationSuccess(TencentLocation tencentLocation) {
        // Any exception while processing the fix is turned into an error message in the address
        // text.
        try {
            String province = tencentLocation.getProvince();
            String city = tencentLocation.getCity();
            String district = tencentLocation.getDistrict();

            // All three names are required. For example, a fix with a province and city but an
            // empty district is reported as incomplete.
            if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
                handleLocationError(-1, "定位信息不完整");
                return;
            }

            // 更新UI
            String fullAddress = province + city + district;
            mBinding.addressLbsTv.setText(fullAddress);
            mBinding.saveLbsTv.setTextColor(requireContext().getResources().getColor(R.color.color_c82630));
            mBinding.saveLbsTv.setEnabled(true);
            mBinding.saveLbsTv.setText("使用定位");

            // 创建地址列表
            List<LocationBean.LocationItemBean> list = createLocationList(province, city, district);
            List<LocationBean.LocationItemBean> locationAddress = AddressUtils.getLocationAddress(requireActivity(), list);

            if (isValidLocationList(locationAddress)) {
                // If any of the three resolved codes is filtered, the fix is discarded and the
                // button is disabled again, so saveLbsTv cannot confirm an excluded region.
                if (containsFilteredLocation(locationAddress)) {
                    mFinalList.clear();
                    mBinding.saveLbsTv.setEnabled(false);
                    mBinding.saveLbsTv.setTextColor(requireContext().getResources().getColor(R.color.color_45_000000));
                    ToastUtils.showShort(R.string.ui_address_location_not_supported);
                    return;
                }
                mFinalList.clear();
                mFinalList.addAll(locationAddress);
                handleLocationSuccessSelection(locationAddress);
            } else {
                handleLocationError(-1, "地址解析失败");
            }

        } catch (Exception e) {
            handleLocationError(-1, "处理定位结果异常: " + e.getMessage());
        }
    }


    /**
     * 处理成功选择地址
     */
    private void handleLocationSuccessSelection(List<LocationBean.LocationItemBean> locationAddress) {
        // isValidLocationList already guarantees three items, so this guard only matters for other
        // callers.
        if (locationAddress.size() < 3) {
            return;
        }

        if (mLocationBean != null) {
            if (mSelectList != null) mSelectList.clear();

            // 重置选择界面
            mBinding.tabLayout.removeAllViews();
            addRadioButton("请选择");
            mAdapter.setPosition(-1);
            mAdapter.setNewData(filterLocationList(mLocationBean.getProvince()));

            // 定位到对应的省市区
            for (int i = 0; i < mLocationBean.getProvince().size(); i++) {
                LocationBean.LocationItemBean bean = mLocationBean.getProvince().get(i);
                if (TextUtils.equals(bean.getCode(), locationAddress.get(0).getCode())) {
                    selectPosition(bean, true);
                    break;
                }
            }
        }
    }

    /**
     * 处理定位错误
     */
    private void handleLocationError(int error, String reason) {
        // Only the text and colour change. The button's enabled state is left as it was.
        String errorMsg = getLocationErrorMsg(error, reason);
        mBinding.addressLbsTv.setText(errorMsg);
        mBinding.saveLbsTv.setTextColor(requireContext().getResources().getColor(R.color.color_45_000000));
    }

    /**
     * 处理定位超时
     */
    private void handleLocationTimeout() {
        // The listener is removed before the error is reported, so the abandoned request is
        // detached.
        removeLocationListener();
        // The reason text has none of the English keywords getLocationErrorMsg checks, so code -2
        // picks the timeout message.
        handleLocationError(-2, "定位超时，请重试");
    }

    /**
     * 移除定位监听
     */
    private void removeLocationListener() {
        // Exceptions from removeUpdates are swallowed because this runs during callbacks and
        // teardown.
        if (mLocationManager != null) {
            try {
                mLocationManager.removeUpdates(this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示权限永久拒绝对话框
     */
    private void showPermissionPermanentlyDeniedDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("定位权限被永久拒绝")
                .setMessage("您已永久拒绝定位权限，无法使用自动定位功能。您需要在系统设置中手动开启权限")
                .setPositiveButton("去设置", (dialog, which) -> {
                    // Opens this app's details page through a package: URI. When the user comes
                    // back, onStart runs again and restarts startLocationProcess.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireContext().getPackageName(), null)));
                })
                .setNegativeButton("手动选择", null)
                .show();
    }

    /**
     * 显示权限拒绝对话框
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("定位权限被拒绝")
                .setMessage("您已拒绝定位权限，无法使用自动定位功能")
                .setPositiveButton("重新请求", (dialog, which) -> {
                    // Retrying goes through requireLocationPermission, which asks again if any
                    // permission in getPermissions is still missing.
                    requireLocationPermission();
                })
                .setNegativeButton("手动选择", null)
                .show();
    }

    /**
     * 显示定位服务未开启对话框
     */
    private void showLocationServiceDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("位置服务未开启")
                .setMessage("请开启位置服务以使用自动定位功能")
                .setPositiveButton("去开启", (dialog, which) -> {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    // 记录需要检查位置服务状态
                    mNeedCheckLocationAfterResume = true;
                    dialog.dismiss();
                })
                .setNegativeButton("手动选择", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnCancelListener(dialog -> {
                })
                .show();
    }

    /**
     * 创建地址列表
     */
    private List<LocationBean.LocationItemBean> createLocationList(String province, String city, String district) {
        // Items are built in the order province, city, district. handleLocationSuccessSelection
        // relies on index 0 being the province.
        List<LocationBean.LocationItemBean> list = new ArrayList<>();
        String[] locations = {province, city, district};

        for (int i = 0; i < locations.length; i++) {
            LocationBean.LocationItemBean item = new LocationBean.LocationItemBean();
            item.setName(locations[i]);
            list.add(item);
        }
        return list;
    }

    /**
     * 验证地址列表是否有效
     */
    private boolean isValidLocationList(List<LocationBean.LocationItemBean> list) {
        // Requires exactly three items, each with a non-empty code. Null or any other size is
        // invalid.
        return list != null && list.size() == 3 &&
                !TextUtils.isEmpty(list.get(0).getCode()) &&
                !TextUtils.isEmpty(list.get(1).getCode()) &&
                !TextUtils.isEmpty(list.get(2).getCode());
    }

    /**
     * 获取定位错误信息
     */
    private String getLocationErrorMsg(int error, String reason) {
        // 优先根据reason判断具体错误
        if (!TextUtils.isEmpty(reason)) {
            // The English keywords in the reason are checked first, in this order. For example,
            // "network timeout" gives the network message because network is tested before
            // timeout.
            if (reason.contains("network") || reason.contains("wifi") || reason.contains("cell")) {
                return "网络连接异常，请检查网络";
            } else if (reason.contains("permission") || reason.contains("denied")) {
                return "定位权限不足";
            } else if (reason.contains("timeout")) {
                return "定位超时，请重试";
            } else if (reason.contains("init")) {
                return "定位服务初始化失败";
            }
        }

        // 根据错误码判断
        switch (error) {
            // Negative codes are the ones this class passes itself (-1 for internal failures, -2
            // for timeout). Positive codes come from the SDK request result or callback.
            case -1: return "定位服务异常";
            case -2: return "定位超时，请重试";
            case 1: return "网络连接失败";
            case 2: return "定位权限被拒绝";
            case 3: return "定位服务初始化失败";
            case 4: return "定位服务启动失败，请检查定位权限和位置服务";
            case 5: return "定位服务配置错误";
            default: return "定位失败，错误码: " + error;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible, including after returning from a
        // settings screen, so the location flow restarts each time. The window is configured here
        // because the dialog exists by then.
        setupDialog();
        startLocationProcess();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // 如果从系统位置服务设置页面返回，重新检查定位状态
        if (mNeedCheckLocationAfterResume) {
            mNeedCheckLocationAfterResume = false;
            
            // 延迟检查，给系统一些时间来更新位置服务状态
            mHandler.postDelayed(() -> {
                if (isAdded() && !isDetached()) {
                    startLocationProcess();
                }
            }, 500);
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers and the listener are cancelled here because their callbacks write to mBinding.
        mHandler.removeCallbacks(mLocationTimeoutRunnable);
        mHandler.removeCallbacks(mSingleLocationTimeoutRunnable);
        removeLocationListener();
    }

    /**
     * Reads the whole asset as one string without line breaks. If reading fails, whatever was read
     * is parsed, and Gson returns null for empty input, which leaves mLocationBean null. Later
     * code checks for that.
     */
    private void initData() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    requireContext().getAssets().open("address.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // LocationBean supplies province, city and district lists. City and district entries point
        // to their parent through aboveId, which selectPosition matches.
        mLocationBean = new Gson().fromJson(stringBuilder.toString(), LocationBean.class);
    }

    private void initView() {
        // The first tab is the placeholder for the province level and gets tag 0.
        addRadioButton("请选择");

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new LocationAdapter(R.layout.ui_address_item_location);
        mBinding.recyclerView.setAdapter(mAdapter);

        if (mLocationBean != null) {
            // The stored position is reset to -1 before each new list, as every list change in
            // this class does.
            mAdapter.setPosition(-1);
            mAdapter.setNewData(filterLocationList(mLocationBean.getProvince()));
        }

        // Adds 155 dp below the last row only, leaving extra scroll room at the end of the list.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == mAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(155);
                }
            }
        });
    }

    /**
     * Each tab's tag is its index at the time it is added. The newest tab gets the indicator and
     * grey text, and earlier tabs get black text. For example, after a province is picked, the
     * tabs are [province, placeholder] with tags 0 and 1, and the indicator is on tag 1.
     */
    private void addRadioButton(String address) {
        final View tabView = LayoutInflater.from(requireContext()).inflate(
                R.layout.ui_address_item_tablayout, null);
        TextView tv = tabView.findViewById(R.id.textView);
        tv.setText(address);
        tabView.setTag(mBinding.tabLayout.getChildCount());

        tabView.setOnClickListener(v -> {
            // onTabClickListener is read at click time, so tabs created in initView work even
            // though the listener is only set later in initClick.
            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(tabView, (Integer) tabView.getTag());
            }
        });
        mBinding.tabLayout.addView(tabView);

        int childCount = mBinding.tabLayout.getChildCount();
        for (int i = 0; i < mBinding.tabLayout.getChildCount(); i++) {
            View view = mBinding.tabLayout.getChildAt(i);
            View indicatorView = view.findViewById(R.id.indicatorView);
            TextView textView = view.findViewById(R.id.textView);
            if (i == childCount - 1) {
                indicatorView.setVisibility(View.VISIBLE);
                textView.setTextColor(requireContext().getResources().getColor(R.color.color_45_000000));
            } else {
                indicatorView.setVisibility(View.GONE);
                textView.setTextColor(requireContext().getResources().getColor(R.color.color_000000));
            }
        }
    }

    private void initClick() {
        mBinding.pvClose.setOnClickListener(view -> dismiss());

        // Tapping the last tab does nothing and tab 0 resets to the province list. For tabs [P, C,
        // placeholder] with mSelectList [P, C], tapping tab 1 keeps [P], rebuilds one tab, and
        // replays P with isAdd false, which lists P's cities again.
        setOnTabClickListener((view, position) -> {
            if (mSelectList == null) return;

            if (position == mBinding.tabLayout.getChildCount() - 1) {
                return;
            }

            if (position == 0) {
                if (mSelectList != null) mSelectList.clear();
                mBinding.tabLayout.removeAllViews();
                addRadioButton("请选择");
                if (mLocationBean != null) {
                    mAdapter.setPosition(-1);
                    mAdapter.setNewData(filterLocationList(mLocationBean.getProvince()));
                }
            } else {
                List<LocationBean.LocationItemBean> tempList = new ArrayList<>();
                if (mSelectList.size() >= position) {
                    for (int i = 0; i < position; i++) {
                        tempList.add(mSelectList.get(i));
                    }
                }

                mSelectList.clear();
                mSelectList.addAll(tempList);
                mBinding.tabLayout.removeAllViews();

                for (int i = 0; i < mSelectList.size(); i++) {
                    addRadioButton(mSelectList.get(i).getName());
                }
                selectPosition(mSelectList.get(mSelectList.size() - 1), false);
            }
        });

        // Tapping a row records its position and moves to the next level, adding the row's item to
        // mSelectList.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            mAdapter.setPosition(position);
            mAdapter.notifyDataSetChanged();
            selectPosition(mAdapter.getData().get(position), true);
        });

        // Locating needs at least one foreground permission. If there is a stored, unfiltered fix,
        // it is confirmed. Otherwise the user is told and a new fix is requested.
        mBinding.saveLbsTv.setOnClickListener(view -> {
            // 检查定位权限
            if (!checkLocationPermission()) {
                ToastUtils.showShort("无定位权限，请先授权");
                requireLocationPermission();
                return;
            }

            // 使用定位结果
            if (onSelectConfirmList != null && !mFinalList.isEmpty()) {
                if (containsFilteredLocation(mFinalList)) {
                    ToastUtils.showShort(R.string.ui_address_location_not_supported);
                    return;
                }
                onSelectConfirmList.onConfirm(mFinalList);
                dismiss();
            } else {
                ToastUtils.showShort("定位信息不可用，请重新定位或手动选择");
                startSingleLocation();
            }
        });

    }

    /**
     * Either fine or coarse location is enough here, unlike getPermissions, which asks for the
     * full set.
     */
    private boolean checkLocationPermission() {
        return ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The tab count before any tab is added sets the level. One tab lists the cities whose aboveId
     * equals the item's code, two tabs list the districts, and more confirms mSelectList and
     * dismisses. When isAdd is false, the item is expected to already be the last entry of
     * mSelectList.
     */
    private void selectPosition(LocationBean.LocationItemBean selectedItem, boolean isAdd) {
        mBinding.recyclerView.scrollToPosition(0);

        if (mSelectList == null) mSelectList = new ArrayList<>();

        if (isAdd) {
            mSelectList.add(selectedItem);
        }

        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
        }

        // The last tab is the placeholder being answered, so its text becomes the chosen name.
        View view = mBinding.tabLayout.getChildAt(mBinding.tabLayout.getChildCount() - 1);
        TextView textView = view.findViewById(R.id.textView);
        textView.setText(selectedItem.getName());

        if (mBinding.tabLayout.getChildCount() == 1) {
            addRadioButton("请选择");

            for (int i = 0; i < mLocationBean.getCity().size(); i++) {
                LocationBean.LocationItemBean city = mLocationBean.getCity().get(i);
                if (TextUtils.equals(selectedItem.getCode(), city.getAboveId())) {
                    if (!isFilteredLocation(city)) {
                        mList.add(city);
                    }
                }
            }
        } else if (mBinding.tabLayout.getChildCount() == 2) {
            addRadioButton("请选择");

            for (int i = 0; i < mLocationBean.getDistrict().size(); i++) {
                LocationBean.LocationItemBean district = mLocationBean.getDistrict().get(i);
                if (TextUtils.equals(selectedItem.getCode(), district.getAboveId())) {
                    if (!isFilteredLocation(district)) {
                        mList.add(district);
                    }
                }
            }
        } else {
            // A filtered selection returns early and skips the list refresh below, so the district
            // list stays on screen. With no listener set, the refresh shows the cleared, empty
            // mList.
            if (onSelectConfirmList != null) {
                if (containsFilteredLocation(mSelectList)) {
                    ToastUtils.showShort(R.string.ui_address_location_not_supported);
                    return;
                }
                onSelectConfirmList.onConfirm(mSelectList);
                dismiss();
            }
        }

        mAdapter.setPosition(-1);
        mAdapter.setNewData(mList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Integer division happens first. For example, a 2400 px screen gives 2400 / 4 * 3 = 1800, and
     * a 2401 px screen also gives 1800.
     */
    private void setupDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = ScreenUtils.getScreenHeight() / 4 * 3;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.BottomInAndOutStyle);
            }
        }
    }

    private OnTabClickListener onTabClickListener;

    private void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    interface OnTabClickListener {
        void onTabClick(View view, int position);
    }

    /**
     * The confirm callback receives this fragment's own mSelectList or mFinalList, not a copy.
     */
    public void setOnSelectConfirmList(OnSelectConfirmList onSelectConfirmList) {
        this.onSelectConfirmList = onSelectConfirmList;
    }

    public interface OnSelectConfirmList {
        void onConfirm(List<LocationBean.LocationItemBean> rlist);
    }

    /**
     * 设置需要过滤的行政区编码。
     */
    public void setFilteredLocationCodes(String... locationCodes) {
        mFilteredLocationCodes.clear();
        if (locationCodes == null) {
            return;
        }
        for (String code : locationCodes) {
            if (!TextUtils.isEmpty(code)) {
                mFilteredLocationCodes.add(code);
            }
        }
    }

    /**
     * Returns a new list, never null. A null input gives an empty list.
     */
    private List<LocationBean.LocationItemBean> filterLocationList(List<LocationBean.LocationItemBean> original) {
        List<LocationBean.LocationItemBean> filtered = new ArrayList<>();
        if (original == null) {
            return filtered;
        }
        for (LocationBean.LocationItemBean item : original) {
            if (!isFilteredLocation(item)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    private boolean containsFilteredLocation(List<LocationBean.LocationItemBean> list) {
        if (list == null) {
            return false;
        }
        for (LocationBean.LocationItemBean item : list) {
            if (isFilteredLocation(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Items without a code never count as filtered, so name-only items from createLocationList
     * always pass.
     */
    private boolean isFilteredLocation(LocationBean.LocationItemBean item) {
        return item != null
                && !TextUtils.isEmpty(item.getCode())
                && mFilteredLocationCodes.contains(item.getCode());
    }
}
