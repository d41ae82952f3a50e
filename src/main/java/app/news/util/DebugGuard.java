/*
 * Watches the running process for signs of debugging or hooking, and shows a dialog with an exit
 * button when one is found. startCheck shows the dialog at once for a debuggable build. Otherwise
 * it posts checkTask, which repeats every three seconds until one of three checks matches: a
 * debugger connection, a nonzero TracerPid in the process status file, or a hook-framework name in
 * the memory maps. The activity is held weakly, so it may be null by the time a check fires.
 */
package app.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;

import com.dravator.basic.core.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

import dialog.DialogUtil;

public class DebugGuard {

    /**
     * Weak so that the repeating task does not keep a finished activity alive; get() returns null
     * once the activity is collected.
     */
    public WeakReference<Activity> activityRef;

    public DebugGuard(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final Handler handler = new Handler();

    /**
     * Stops rescheduling itself as soon as any check matches, so the dialog is shown once per run
     * of the loop. When nothing matches, it posts itself again after 3000 ms.
     */
    public final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (isDebuggerConnected()) {
                exitAfterCheck(activityRef.get());
            } else if (isBeingTraced()) {
                exitAfterCheck(activityRef.get());
            } else if (isHookFrameworkDetected()) {
                exitAfterCheck(activityRef.get());
            } else {
                handler.postDelayed(this, 3000);
            }
        }
    };

    /**
     * 检测当前应用是否为调试版本（可调试模式）
     *
     * @param context 应用上下文
     * @return true 表示是调试包；false 表示是正式包
     */
    public boolean isDebuggable(Context context) {
        boolean ret = false;
        try {
            // 获取应用信息（包含 flags 标志位）
            ApplicationInfo info = context.getApplicationInfo();

            Log.e("TAG", "isDebuggable: " + ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0));

            // 判断是否包含 FLAG_DEBUGGABLE 标志位
            ret = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // 忽略异常
        }
        return ret;
    }

    /**
     * 检测 app 是否正被 jdb（Java 调试器）或其他调试器连接。
     */
    public boolean isDebuggerConnected() {
        // Also true while the process is paused waiting for a debugger to attach.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    /**
     * 检测当前进程是否被调试器附加调试。
     * <p>
     * 进程的状态文件 /proc/[pid]/status 里有一个字段 TracerPid，它表示“调试者”的 PID。
     * 如果这个值不为 0，说明当前进程被“跟踪”了。
     */
    public static boolean hasTracerPid() {
        int pid = android.os.Process.myPid();
        String path = String.format(Locale.US, "/proc/%d/status", pid);

        File file = new File(path);

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only a line that splits into exactly two parts at ":" is parsed. Example:
                // "TracerPid:\t1234" gives 1234 and returns true, while "TracerPid:\t0" keeps
                // reading. A value that does not parse throws; the exception is caught below, and
                // the method returns false.
                if (line.contains("TracerPid")) {
                    String[] separated = line.split(":");
                    if (separated.length == 2) {
                        int tracerPid = Integer.parseInt(separated[1].trim());
                        if (tracerPid != 0) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public static boolean isBeingTraced() {
        return hasTracerPid();
    }

    /**
     * 检查 /proc/self/maps 中是否存在 Xposed / Frida 字符
     */
    public static boolean isHookFrameworkDetected() {
        //用于获取当前进程的内存映射表。
        File maps = new File("/proc/self/maps");
        // Reads every mapped-region line. The match is case-sensitive, and a read failure counts
        // as not detected.
        try (BufferedReader reader = new BufferedReader(new FileReader(maps))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains("Xposed") || line.contains("Frida")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void startCheck() {
        // A debuggable build never starts the periodic loop; it only gets the dialog. The
        // TracerPid check below runs once in both branches, independently of the loop.
        if (isDebuggable(activityRef.get())) {
            showExitDialog(activityRef.get());
        } else {
            handler.post(checkTask);
        }
        if (hasTracerPid()) {
            showExitDialog(activityRef.get());
        }
    }

    public static void exitAfterCheck(Activity activity) {
        showExitDialog(activity);
    }

    public static void showExitDialog(Activity activity) {

        // Back presses and outside taps are disabled, so the confirm button, which ends the
        // process, is the way out.
        new DialogUtil.DialogBuilder(activity)
                .setTitle(R.string.live_dialog_title)
                .setMessage(R.string.safe_tip)
                .setCancelable(true)
                .setPositiveText(R.string.exit_app)
                .setOutsideCancelable(false)
                .setBackCancelable(false)
                .setCallback(new DialogUtil.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onInput(String inputString) {

                    }
                }).build().show();

    }

}
