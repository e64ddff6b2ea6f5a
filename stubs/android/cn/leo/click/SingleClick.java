/*
 * Stand-in for cn.leo.click (not served by the registry): marks a click handler that must not run
 * twice within the interval (ms). The app also calls SingleClickAspect directly.
 */
package cn.leo.click;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    long value() default SingleClickAspect.INTERVAL;
}
