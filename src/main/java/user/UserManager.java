package user;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

/** The signed-in user. Sign-in itself is not part of this app: nobody is signed in. */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private UserInfoBean userInfo;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isLogin() {
        return userInfo != null;
    }

    /** "" when nobody is signed in. */
    public String getUserId() {
        return userInfo == null ? "" : userInfo.getId();
    }

    /** Whether the signed-in user follows this media account; nobody signed in follows none. */
    public boolean isFollowed(String mediaId) {
        return false;
    }
}
