/*
 * Probes root with a chmod run through su; when su cannot start or ends nonzero, a warning dialog
 * appears and the caller carries on.
 */
package Utils;

import android.app.AlertDialog;
import android.content.Context;

public class RootUtils {

    //申请 Root 权限，未获取时弹出提示
    public static void ShowRootDialog(Context context, String pkgCodePath) {
        if (!CommandExecution.putCommand("chmod 777 " + pkgCodePath)) {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("没有获取到 Root 权限，设置将无法生效")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
