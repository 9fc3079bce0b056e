/*
 * Base for the app's fragments. It shows short messages through one reused Toast and maps server
 * result codes to messages and a logout step. It also runs a runtime-permission request flow.
 * requestPermissions stores a RequestPermissionCallBack and either reports granted at once or asks
 * the system with request code 1024. onRequestPermissionsResult then reports granted or denied to
 * that stored callback, so requestPermissions must run first. The logout step uses the
 * CApplication taken in onCreate, and subclasses supply initView, initDatas and initEvent.
 */
package com.galbetor.anquanmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * Request code passed to every ActivityCompat.requestPermissions call here;
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private final int mRequestCode = 1024;// 权限请求码
    /**
     * Set by requestPermissions and read by onRequestPermissionsResult and its dialogs; a new
     * requestPermissions call replaces it, so only one pending request is tracked at a time.
     */
    private RequestPermissionCallBack mRequestPermissionCallBack;
    Toast mToast;
    CApplication cApplication;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application class to be CApplication; setCode and setCode1
        // use this field, so they must not run before onCreate.
        cApplication = (CApplication) getActivity().getApplication();
    }

    public abstract void initView();

    public abstract void initDatas();

    public abstract void initEvent();

    /**
     * Keeps a single Toast. The first call creates it only for a non-empty message while the
     * fragment has an activity, and otherwise returns without showing anything. Later calls
     * replace the text and show the same toast again, so rapid messages update one toast instead
     * of queueing several.
     */
    public void showTextToast(String msg) {
        if (mToast == null) {
            if (msg != null) {
                if (msg.length() > 0) {
                    if (getActivity() != null) {
                        mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Code "40006" shows a fixed message and finishes the host activity. Codes "40001", "40002",
     * "40005" and "40007" show msg, clear the stored login flag, store an empty authorization and
     * finish every activity registered through CApplication.addActivity. Any other code only shows
     * msg. code must not be null, since equals is called on it.
     */
    public void setCode(String code,String msg) {
        if (code.equals("40006")) {
            showTextToast("没有访问权限");
            getActivity().finish();
        }else if (code.equals("40001")||code.equals("40002")||code.equals("40005")||code.equals("40007")){
            showTextToast(msg);
            cApplication.setLogin(false);
            cApplication.setAuthorization("");
            cApplication.removeALLActivity_();
        }else if (code.equals("-100")||code.equals("-1")){
            showTextToast(msg);
        }else {
            showTextToast(msg);
        }
    }
    /**
     * Same mapping as setCode except that "401" only shows msg, "206" shows nothing, and there is
     * no "40006" case, so that code just shows msg; cell and cardId are not read.
     */
    public void setCode1(String code,String msg,String cell,String cardId) {
        if (code.equals("401")) {
            showTextToast(msg);
        }else  if (code.equals("206")){
        }
        else if (code.equals("40001")||code.equals("40002")||code.equals("40005")||code.equals("40007")){
            showTextToast(msg);
            cApplication.setLogin(false);
            cApplication.setAuthorization("");
            cApplication.removeALLActivity_();
        }else if (code.equals("-100")||code.equals("-1")){
            showTextToast(msg);
        }else {
            showTextToast(msg);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts true and is cleared at the first denied entry, so granted() fires only when no
        // result is denied; an empty grantResults array also counts as all granted.
        boolean isAllGranted = true;
        // Lists every requested permission, one per line, for the text of the settings dialog
        // below.
        StringBuilder permissionResult = new StringBuilder();
        for (String permission : permissions) {
            permissionResult.append(permission + "\r\n");
        }

        switch (requestCode) {
            case mRequestCode:
                // 判断用户是否 点击了不再提醒。(检测该权限是否还可以申请)
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        isAllGranted = false;
                        // When the system will no longer show a rationale for this permission, the
                        // only route left is the app's settings page, so a dialog offers to open
                        // it.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {

                            // Either button or cancelling this dialog reports denied().
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("PermissionTest")
                                    .setMessage("【用户选择了不再提示按钮，或者系统默认不在提示（如MIUI）。" +
                                            "引导用户到应用设置页去手动授权,注意提示用户具体需要哪些权限】" +
                                            "获取相关权限失败:" + permissionResult + "将导致部分功能无法正常使用，" +
                                            "需要到设置页面手动授权")
                                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 跳转到应用设置界面
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            // Points the settings screen at this app's own package
                                            // through a package: URI.
                                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                            dialog.dismiss();
                                            mRequestPermissionCallBack.denied();
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            mRequestPermissionCallBack.denied();
                                        }
                                    })
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            mRequestPermissionCallBack.denied();

                                        }
                                    })
                                    .show();
                        } else {
                            // A rationale can still be shown, so denied is reported without a
                            // dialog, and a later requestPermissions call can ask again.
                            mRequestPermissionCallBack.denied();

                        }
                        break;
                    }

                }

                if (isAllGranted) {
                    mRequestPermissionCallBack.granted();
                    return;
                }
        }
    }


    /**
     * context must be an Activity, because it is cast for both the rationale check and the
     * request. The loop stops at the first permission not yet granted. If a rationale is due, a
     * dialog asks first and its OK button requests the whole array; otherwise the whole array is
     * requested at once. In both cases the callback waits for onRequestPermissionsResult. When
     * every permission is already granted, granted() is called before this method returns.
     */
    public void requestPermissions(Context context, final String[] permissions, RequestPermissionCallBack callBack) {
        this.mRequestPermissionCallBack = callBack;
        boolean isAllGranted = true;
        StringBuilder permissionResult = new StringBuilder();
        for (String permission : permissions) {
            permissionResult.append(permission + "\r\n");
        }
        // 逐个判断你要的权限是否已经通过
        for (final String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_DENIED) {
                // 权限没有通过

                // 给出权限申请说明, 是否还要继续申请
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                    isAllGranted = false;
                    // This dialog has no cancel button or cancel listener, so dismissing it
                    // requests nothing and reports nothing to the callback.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("PermissionTest")
                            .setMessage("【用户曾经拒绝过你的请求，所以这次发起请求时解释一下】" +
                                    "您好，需要如下权限：" + permissionResult +
                                    " 请允许，否则将影响部分功能的正常使用。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions((Activity) context,
                                            permissions,
                                            mRequestCode);
                                }
                            })
                            .show();
                    break;
                    // 直接申请权限
                } else {
                    isAllGranted = false;
                    ActivityCompat.requestPermissions((Activity) context,
                            permissions,
                            mRequestCode);
                    break;
                }
            }
        }

        if (isAllGranted) {
            // 说明你要的权限都通过了
            mRequestPermissionCallBack.granted();
        }


    }

    //判断sd是否挂载
    public boolean hasSdcard() {
        // Returns true only for the fully mounted state; MEDIA_MOUNTED_READ_ONLY and every other
        // state return false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /*请求权限接口回调*/
    public interface RequestPermissionCallBack {
        /*请求成功*/
        void granted();

        /*拒绝*/
        void denied();
    }
}
