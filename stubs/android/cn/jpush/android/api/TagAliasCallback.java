/*
 * Plain stand-in for the JPush client (a push service, not rebuilt).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
