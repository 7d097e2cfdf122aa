/*
 * Wraps a target in a LoadService that swaps it among five state views: empty, progress, network
 * error, request failure and a further empty variant, with success meaning the target itself. A
 * constructor picks the LoadSir, which is either the shared default committed by globalInit or a
 * private one with its own default state. It then registers the target, adding a BaseBean-to-state
 * convertor when registerHttp is true. Callers then switch states with showState, showSuccess,
 * showWithConvertor or the two showFailureState overloads, which also write texts into the shown
 * layout through a Transport.
 */
package com.mirero.jade.ui.widget.viewstatus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirero.jade.core.bean.ResultList;
import com.mirero.jade.http.BaseBean;
import com.mirero.jade.http.error.BaseError;
import com.mirero.jade.http.error.HttpCode;
import com.mirero.jade.ui.R;
import com.mirero.jade.ui.loadsir.callback.Callback;
import com.mirero.jade.ui.loadsir.callback.ProgressCallback;
import com.mirero.jade.ui.loadsir.callback.SuccessCallback;
import com.mirero.jade.ui.loadsir.core.Convertor;
import com.mirero.jade.ui.loadsir.core.LoadService;
import com.mirero.jade.ui.loadsir.core.LoadSir;
import com.mirero.jade.ui.loadsir.core.Transport;

import java.net.ConnectException;
import java.util.concurrent.TimeoutException;

public class LoadStatus {

    /**
     * Error code a BaseBean must carry for the convertor to consider data at all; any other value
     * maps to NetworkStateCallback.
     */
    public static final int SUCCESS_CODE = 0;

    private final LoadService mLoadService;
    private final LoadSir mLoadSir;


    /**
     * Builds the shared LoadSir with the five state callbacks and progress as the default; the
     * first constructor reads what this commits through LoadSir.getDefault().
     */
    public static void globalInit() {
        LoadSir.Builder builder = LoadSir.beginBuilder();
        builder.addCallback(new EmptyCallBack())
                .addCallback(getProgressCallBack())
                .addCallback(new NetworkStateCallback())
                .addCallback(new LocalRequestCallback())
                .addCallback(new StrollEmptyCallBack())
                .setDefaultCallback(ProgressCallback.class)
                .commit();
    }

    private static Callback getProgressCallBack(){
        return new ProgressCallback.Builder().build();
    }

    /**
     * Uses the shared LoadSir; mLoadSir is assigned first because registerHttpLoadCallback
     * registers through it.
     */
    public LoadStatus(Object target, boolean registerHttp, Callback.OnReloadListener listener){
        mLoadSir = LoadSir.getDefault();
        if(registerHttp) {
            mLoadService = registerHttpLoadCallback(target, listener);
        }else{
            mLoadService = mLoadSir.register(target, listener);
        }
    }

    /**
     * Builds a private LoadSir with the same five callbacks but the caller's default state,
     * leaving the shared instance unchanged.
     */
    public LoadStatus(Object target, boolean registerHttp, Class<? extends Callback> defaultCallBack,
                      Callback.OnReloadListener listener){

        mLoadSir = new LoadSir.Builder()
                .addCallback(new EmptyCallBack())
                .addCallback(getProgressCallBack())
                .addCallback(new NetworkStateCallback())
                .addCallback(new LocalRequestCallback())
                .addCallback(new StrollEmptyCallBack())
                .setDefaultCallback(defaultCallBack)
                .build();

        if(registerHttp) {
            mLoadService = registerHttpLoadCallback(target, listener);
        }else{
            mLoadService = mLoadSir.register(target, listener);
        }
    }

    /**
     * A drawableId of 0 keeps the layout's own image, while title and desc are always applied, so
     * passing null or empty clears those texts.
     */
    public void setEmptyRes(final int drawableId, final String title, final String desc){
        mLoadService.setCallBack(EmptyCallBack.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                if(drawableId != 0)
                    ((ImageView) view.findViewById(R.id.emptyIv)).setImageResource(drawableId);
                ((TextView) view.findViewById(R.id.emptyTitleTv)).setText(title);
                ((TextView) view.findViewById(R.id.emptyDescTv)).setText(desc);
            }
        });
    }

    /**
     * Looks up resId inside callClz's layout and skips silently when that view does not exist
     * there.
     */
    public void setCallBackText(Class<? extends Callback> callClz, final int resId, final String text){
        mLoadService.setCallBack(callClz, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView textView = (TextView) view.findViewById(resId);
                if(textView != null) textView.setText(text);
            }
        });
    }

    /**
     * Sets the found view's background resource, not its image source; a missing view is skipped.
     */
    public void setCallBackImage(Class<? extends Callback> callClz, final int resId, final int drawableId){
        mLoadService.setCallBack(callClz, new Transport() {
            @Override
            public void order(Context context, View view) {
                ImageView imageView = (ImageView) view.findViewById(resId);
                if(imageView != null) imageView.setBackgroundResource(drawableId);
            }
        });
    }

    /**
     * The object is mapped to a state by the convertor given at registration, which exists only
     * when registerHttp was true.
     */
    public void showWithConvertor(Object object){
        mLoadService.showWithConvertor(object);
    }

    /**
     * Checks run in order: a non-zero error code gives NetworkStateCallback before data is looked
     * at; then null data, or a ResultList with total count 0, gives EmptyCallBack; anything else
     * is success. Example: errorCode 0 with a ResultList of total 0 yields EmptyCallBack, while
     * errorCode 5 with full data still yields NetworkStateCallback.
     */
    public LoadService registerHttpLoadCallback(Object object, Callback.OnReloadListener listener){
        return mLoadSir.register(object, listener, new Convertor<BaseBean>() {
            @Override
            public Class<? extends Callback> map(BaseBean baseBean) {
                Class<? extends Callback> code = SuccessCallback.class;
                if(baseBean.getErrorCode() != SUCCESS_CODE){
                    code = NetworkStateCallback.class;
                } else if(baseBean.getData() == null){
                    code = EmptyCallBack.class;
                } else if(baseBean.getData() instanceof ResultList){
                    if(((ResultList)baseBean.getData()).getTotalCount() == 0){
                        code = EmptyCallBack.class;
                    }
                }
                return code;
            }
        });
    }

    public void showState(Class<? extends Callback> clz){
        mLoadService.showCallback(clz);
    }

    /**
     * ConnectException and TimeoutException each get their own message, and any other throwable
     * leaves it empty. Being offline overrides both, setting a title and a connection hint, so a
     * timeout while offline shows the offline texts.
     */
    public void showFailureState(Throwable t){
        String errorMessage = "";
        String startText = "";
        if(t instanceof ConnectException){
            errorMessage = "连接失败请重试";
        } else if(t instanceof TimeoutException){
            errorMessage = "请求超时请重试";
        }
        if(!NetworkUtils.isConnected()){
            startText = "暂无网络";
            errorMessage = "请查看是否已连接网络";
        }
        // Final copies let the anonymous Transport capture values that were reassigned above.
        final String finalStartText = startText;
        final String finalErrorMessage = errorMessage;
        // The failure state is shown first, then its title and message views are filled.
        mLoadService.showCallback(LocalRequestCallback.class);
        mLoadService.setCallBack(LocalRequestCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView errorView = (TextView) view.findViewById(R.id.requestNetworkTv);
                TextView startView = (TextView) view.findViewById(R.id.requestNetworkTitleTv);
                if(startView != null){
                    // An empty title hides the title view instead of leaving a blank line.
                    startView.setVisibility(StringUtils.isEmpty(finalStartText) ? View.GONE : View.VISIBLE);
                    startView.setText(finalStartText);
                }
                if(errorView != null){
                    errorView.setText(finalErrorMessage);
                }
            }
        });
    }

    /**
     * A CLIENT_ERROR code gives the offline texts and SERVER_ERROR gives the server-failure texts.
     * Any other code leaves both empty, so the title is hidden and the message blank.
     */
    public void showFailureState(BaseError baseError){
        int code = baseError.getCode();
        String startContent = "";
        String errorMessage = "";
        if(code == HttpCode.CLIENT_ERROR.getCode()){
            startContent = "暂无网络";
            errorMessage = "请查看是否已连接网络";
        } else if(code == HttpCode.SERVER_ERROR.getCode()){
            startContent = "服务器异常";
            errorMessage = "请重试";
        }
        mLoadService.showCallback(LocalRequestCallback.class);
        final String finalStartContent = startContent;
        final String finalErrorContent = errorMessage;
        mLoadService.setCallBack(LocalRequestCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView errorView = (TextView) view.findViewById(R.id.requestNetworkTv);
                TextView startView = (TextView) view.findViewById(R.id.requestNetworkTitleTv);
                if(startView != null){
                    startView.setVisibility(StringUtils.isEmpty(finalStartContent) ? View.GONE : View.VISIBLE);
                    startView.setText(finalStartContent);
                }
                if(errorView != null){
                    errorView.setText(finalErrorContent);
                }
            }
        });
    }

    /**
     * Returns the layout the LoadService wrapped around the target, which is the view to add in
     * place of the target where needed.
     */
    public View getLoadLayout(){
        return mLoadService.getLoadLayout();
    }

    public void showSuccess(){
        mLoadService.showSuccess();
    }
}
