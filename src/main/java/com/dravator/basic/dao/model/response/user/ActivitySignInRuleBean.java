/*
 * Nests share info inside the rule and a scene list inside that, so reading scene codes goes
 * through getShareInfo, getSceneList, then getCode per scene, and any step may be null.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

/** A sign-in activity rule and the scenes it is shown in. */
public class ActivitySignInRuleBean {

    private String id;
    private ShareInfoBean shareInfo;

    public String getId() {
        return id;
    }

    public ShareInfoBean getShareInfo() {
        return shareInfo;
    }

    public static class ShareInfoBean {

        private List<SceneBean> sceneList;

        public List<SceneBean> getSceneList() {
            return sceneList;
        }
    }

    public static class SceneBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
