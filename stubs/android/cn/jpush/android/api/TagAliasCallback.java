// Stand-in for the push service SDK's callback (no registry serves the SDK); written from this app's calls.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
