/*
 * Stand-in for cn.leo.click (not served by the registry): runs a click's join point unless the same
 * join point (same place in the code, same object) already ran within INTERVAL ms.
 */
package cn.leo.click;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.HashMap;
import java.util.Map;

public class SingleClickAspect {
    public static final long INTERVAL = 500;
    private static final SingleClickAspect INSTANCE = new SingleClickAspect();
    private final Map<String, Long> lastClicks = new HashMap<>();

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        String key = joinPoint.getStaticPart().toLongString() + "@" + System.identityHashCode(joinPoint.getThis());
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(key);
        if (last != null && now - last < INTERVAL) {
            return null;
        }
        lastClicks.put(key, now);
        return joinPoint.proceed();
    }
}
