/*
 * Builds Crashlytics process details for the running Android app. getRunningProcesses asks the
 * ActivityManager for running app processes and keeps those with the app's uid. It marks as
 * default each one whose name matches the application's process name. getCurrentProcess looks in
 * that list for this pid; when the pid is absent it builds a record from getProcessName, with
 * importance 0 and not default. The defaults helper takes a bit mask saying which arguments to
 * replace before buildProcessInfo makes the record.
 */
package app.crash;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessDetector {
    public static final ProcessDetector INSTANCE = new ProcessDetector();

    private ProcessDetector() {
    }

    /**
     * Picks the name source by API level. Level 33 and up uses Process.myProcessName. Levels 28 to
     * 32 use Application.getProcessName, with null mapped to an empty string. Older levels always
     * return an empty string.
     */
    private final String getProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String myProcessName = Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(myProcessName, "{\n      Process.myProcessName()\n    }");
            return myProcessName;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            return processName == null ? "" : processName;
        } else {
            return "";
        }
    }

    public final ProcessDetails createProcessInfo(String processName, int pid, int importance) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        // Mask 8 sets only bit 8, so pid and importance pass through and isDefaultProcess is
        // forced to false.
        return createProcessInfoDefaults(this, processName, pid, importance, false, 8, null);
    }

    // Fills in the defaults for the arguments whose bit is set in the mask.
    public static ProcessDetails createProcessInfoDefaults(ProcessDetector processDetector, String processName, int pid, int importance, boolean isDefaultProcess, int mask, Object marker) {
        // Bit 2 resets pid, bit 4 resets importance and bit 8 resets isDefaultProcess. Bit 1 is
        // never tested, so processName is always used as given. For example, mask 12 = 4 + 8
        // zeroes importance and clears the default flag but keeps pid.
        if ((mask & 2) != 0) {
            pid = 0;
        }
        if ((mask & 4) != 0) {
            importance = 0;
        }
        if ((mask & 8) != 0) {
            isDefaultProcess = false;
        }
        return processDetector.buildProcessInfo(processName, pid, importance, isDefaultProcess);
    }

    public final ProcessDetails buildProcessInfo(String processName, int pid, int importance, boolean isDefaultProcess) {
        Intrinsics.checkNotNullParameter(processName, "processName");
        ProcessDetails processInfo = ProcessDetails.builder().setProcessName(processName).setPid(pid).setImportance(importance).setDefaultProcess(isDefaultProcess).build();
        Intrinsics.checkNotNullExpressionValue(processInfo, "builder()\n      .setProc…ltProcess)\n      .build()");
        return processInfo;
    }

    public final List getRunningProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // A missing activity service and a null result both become an empty list, and the method
        // then returns an empty list instead of failing.
        List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = CollectionsKt.emptyList();
        }
        ArrayList sameUidProcesses = new ArrayList();
        for (Object process : CollectionsKt.filterNotNull(runningAppProcesses)) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        // Presized to the filtered count; collectionSizeOrDefault uses 10 only for iterables that
        // are not collections.
        ArrayList processInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(sameUidProcesses, 10));
        Iterator it = sameUidProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            // isDefaultProcess is true only when this entry's name equals the application's
            // configured process name.
            processInfos.add(ProcessDetails.builder().setProcessName(runningAppProcessInfo.processName).setPid(runningAppProcessInfo.pid).setImportance(runningAppProcessInfo.importance).setDefaultProcess(Intrinsics.areEqual(runningAppProcessInfo.processName, processName)).build());
        }
        return processInfos;
    }

    public final ProcessDetails getCurrentProcess(Context context) {
        Object process;
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = Process.myPid();
        Iterator it = getRunningProcesses(context).iterator();
        while (true) {
            if (!it.hasNext()) {
                process = null;
                break;
            }
            process = it.next();
            if (((ProcessDetails) process).getPid() == myPid) {
                break;
            }
        }
        ProcessDetails currentProcess = (ProcessDetails) process;
        // Reached when this pid is not in the list, for example when the list is empty. Mask 12
        // keeps myPid but sets importance to 0 and the default flag to false.
        return currentProcess == null ? createProcessInfoDefaults(this, getProcessName(), myPid, 0, false, 12, null) : currentProcess;
    }
}
