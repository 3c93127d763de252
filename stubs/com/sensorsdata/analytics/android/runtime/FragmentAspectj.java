// Stand-in for the SensorsData SDK's fragment aspect: runs the woven method and records the fragment's screen view in memory.
package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAspectj {
    private static final FragmentAspectj instance = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return instance;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    public void setUserVisibleHintMethod(JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        if (args.length > 0 && Boolean.TRUE.equals(args[0])) {
            trackViewScreen(joinPoint.getTarget());
        }
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        // Each resume is recorded whatever the fragment's visibility, while the SensorsData SDK
        // skips a fragment that is hidden or not visible to the user.
        trackViewScreen(joinPoint.getTarget());
    }

    private void trackViewScreen(Object fragment) {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance();
        if (fragment == null || !api.isTrackFragmentAppViewScreenEnabled()) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", fragment.getClass().getCanonicalName());
            api.track("$AppViewScreen", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
