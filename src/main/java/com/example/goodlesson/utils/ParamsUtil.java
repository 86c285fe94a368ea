/*
 * Builds the JSON request bodies for the app's server calls, one static method per request. Each
 * method creates a new JSONObject, puts the arguments under the server's key names and returns its
 * string form. When a put fails, the exception is only printed, and the caller still gets the
 * fields added before it. Passwords pass through MD5Utils.MD5 before they are put, and optional
 * fields are left out when CheckUtils.isEmpty reports them empty. No state is shared between
 * calls, so the methods can be called in any order.
 */
package com.example.goodlesson.utils;

import com.example.goodlesson.ui.login.bean.OauthLogin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.utils.GsonUtil;

public class ParamsUtil {
    /**
     * Wraps one string in a new list of one element and keeps a null argument as that element.
     */
    public static ArrayList<String> stringToList(String data) {
        ArrayList<String> lists = new ArrayList<>();
        lists.add(data);
        return lists;
    }

    //输入参数：登录
    public static String loginByVerificationCode(String code, String mobile) {
        // In org.json, putting a null value removes the key, so a null code or mobile is simply
        // absent from the body; the same holds for every String field in this class.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：获得验证码
    public static String sendVerificationCode(String mobile, String templateCodeType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            // The template type is sent under the key templateCodeTypeEnum, not under a key
            // matching the parameter name.
            jsonObject.put("templateCodeTypeEnum", templateCodeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：密码登录
    public static String loginByPasswd(String password, String mobile) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the MD5 result of the password is put, never the plain text; updatePassword and
            // forgetPassword do the same.
            jsonObject.put("password", MD5Utils.MD5(password));
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：密码修改
    public static String updatePassword(String oldPassword, String newPassword, String confirmPassword) {
        JSONObject jsonObject = new JSONObject();
        try {
            // When oldPassword is empty the body carries only newPassword and confirmPassword,
            // each hashed on its own, so any check that they match happens on the hashes.
            if (!CheckUtils.isEmpty(oldPassword)) {
                jsonObject.put("oldPassword", MD5Utils.MD5(oldPassword));
            }
            jsonObject.put("newPassword", MD5Utils.MD5(newPassword));
            jsonObject.put("confirmPassword", MD5Utils.MD5(confirmPassword));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：密码重置
    public static String forgetPassword(String code, String mobile, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", MD5Utils.MD5(password));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：第三方登录
    public static String loginByWx(OauthLogin oauthLogin, boolean qq) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The qq flag picks both the appid value here and oauthAppType below: true gives "qq",
            // false gives "wx".
            jsonObject.put("appid", qq ? "YOUR_QQ_APP_ID" : "YOUR_WX_APP_ID");

            // oauthLogin must be non-null; the NullPointerException this would throw is not a
            // JSONException and escapes the catch. country is sent only when non-empty.
            if (!CheckUtils.isEmpty(oauthLogin.getCountry())) {
                jsonObject.put("country", oauthLogin.getCountry());
            }
            jsonObject.put("headimgurl", oauthLogin.getIcon());
            jsonObject.put("nickname", oauthLogin.getNickname());
            jsonObject.put("oauthAppType", (qq ? "qq" : "wx"));
            jsonObject.put("openid", oauthLogin.getUserID());
            jsonObject.put("unionid", oauthLogin.getUnionid());
            // Gender is sent under the key sex; each getter's value is put as returned, so a null
            // getter drops its key.
            jsonObject.put("sex", oauthLogin.getGender());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：绑定手机号
    public static String bindPhone(String bindCode,String code, String mobile) {
        JSONObject jsonObject = new JSONObject();
        try {
            // All three values are put as given, with no hashing, unlike the password methods.
            jsonObject.put("bindCode", bindCode);
            jsonObject.put("code", code);
            jsonObject.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：退出登录
    public static String logout() {
        JSONObject jsonObject = new JSONObject();
        // Nothing is put, so this always returns "{}".
        return jsonObject.toString();
    }

    //输入参数：删除书籍
    public static String deleteBook(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // From here on the catch takes any Exception, so even a runtime failure inside put is
            // printed and the partly built body is returned.
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：我的备课
    public static String coursewareList(String bookId,int pageIndex,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            // The paging ints are put as JSON numbers, not strings; the same holds for the other
            // paged requests below.
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：章节目录
    public static String chapterList(String bookId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：根据模块类型查询我的备课
    public static String listByModule(List<String > moduleList) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The list elements are copied into a JSON array, so e.g. ["1","2"] is sent as
            // "moduleList":["1","2"].
            jsonObject.put("moduleList", new JSONArray(moduleList));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：搜索我的备课
    public static String searchCourseware(String name,int pageIndex,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The search term goes under coursewareName, the same key historyCourse uses.
            jsonObject.put("coursewareName", name);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：名师视频课查询视频列表
    public static String famousTeacherVideoList(String chapterId,int pageIndex,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("chapterId", chapterId);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：AI课获取视频信息
    public static String aiTeacherVideoList(ArrayList lists) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The raw list is serialized by Gson and parsed back into a JSONArray, so elements of
            // any type are sent in Gson's JSON form; a list holding "5" and "7" yields
            // "coursewareIds":["5","7"]. If parsing fails the exception is caught and the body is
            // "{}".
            jsonObject.put("coursewareIds",new JSONArray(GsonUtil.toJson(lists)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：AI课获取视频信息
    public static String aiTeacherVideoListByModule(ArrayList lists) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The same conversion as aiTeacherVideoList, but under the key moduleIds.
            jsonObject.put("moduleIds",new JSONArray(GsonUtil.toJson(lists)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：\t上传隋资源点击日志（本接口用于上传统计日志，无需UI显示）
    public static String addResClickLog(String chapterId,String coursewareResEventType,String onclikLocation,String resId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // All four values are strings sent as given, each under a key spelled the same as its
            // parameter.
            jsonObject.put("chapterId", chapterId);
            jsonObject.put("coursewareResEventType", coursewareResEventType);
            jsonObject.put("onclikLocation", onclikLocation);
            jsonObject.put("resId", resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：模块列表
    public static String moduleList(String bookId,String chapterId,String coursewareStageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            jsonObject.put("chapterId", chapterId);
            // bookId and chapterId are always put; coursewareStageId only when non-empty.
            if (!CheckUtils.isEmpty(coursewareStageId)){
                jsonObject.put("coursewareStageId", coursewareStageId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：章节推荐资源列表
    public static String teachingReference(String bookId,String chapterId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            jsonObject.put("chapterId", chapterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：查看资源
    public static String viewReference(String coursewareStageId,String duration) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursewareStageId", coursewareStageId);
            // duration is a String here, so it is sent as a JSON string, not a number.
            jsonObject.put("duration", duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：删除共享课件
    public static String deleteShareCourseware(String coursewareId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursewareId", coursewareId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：共享课程重命名
    public static String renameById(String coursewareId,String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursewareId", coursewareId);
            jsonObject.put("name", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：删除共享课件
    public static String  deleteShareCourseware(String moduleId, int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        try {
            // This overload is told apart from the one above by its (String, int) parameters and
            // sends moduleId and pageIndex with no pageSize.
            jsonObject.put("moduleId", moduleId);
            jsonObject.put("pageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：新建课件
    public static String teacherCoursewareStage(String bookId,String chapterId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            jsonObject.put("chapterId", chapterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：选书
    public static String chooseBook(String bookId,String bookVolume,String bookVolumeName,
                                      String publisherId,String publisherName,String subjectId,
                                      String subjectName,boolean updateUseTimeTag) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bookId", bookId);
            jsonObject.put("bookVolume", bookVolume);
            jsonObject.put("bookVolumeName", bookVolumeName);
            jsonObject.put("publisherId", publisherId);
            jsonObject.put("publisherName", publisherName);
            jsonObject.put("subjectId", subjectId);
            jsonObject.put("subjectName", subjectName);
            // updateUseTimeTag is put as a JSON boolean; the other seven fields are strings passed
            // through unchanged.
            jsonObject.put("updateUseTimeTag", updateUseTimeTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：重置课件
    public static String resetCourseware(String coursewareStageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursewareStageId", coursewareStageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：创建共享课程
    public static String createCourseware(String coursewareStageId,boolean ignoreChange) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coursewareStageId", coursewareStageId);
            // ignoreChange is put as a JSON boolean next to the stage id.
            jsonObject.put("ignoreChange", ignoreChange);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：查询共享课程目录下共享课程列表
    public static String listInDirectoryList(int pageIndex,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // chapterId is always the number 0, not a caller value; only the paging values vary.
            jsonObject.put("chapterId", 0);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：（已安装）查询分享列表
    public static String queryList(int pageIndex,int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：（已安装）历史备课查询
    public static String historyCourse(String bookId,String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The book id and search name are both optional in effect: a null for either drops
            // that key from the body.
            jsonObject.put("bookId", bookId);
            jsonObject.put("coursewareName", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：（已安装）提交修改
    public static String modifiedResource(JSONArray jsonArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The caller's JSONArray is put under chapters without any check, and its contents are
            // written out when toString runs.
            jsonObject.put("chapters", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：（已安装）用户查看导航向导
    public static String lastGuideStep() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Always sends lastGuideStep as the string "1", not the number 1.
            jsonObject.put("lastGuideStep", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    //输入参数：（已安装）修改老师信息
    public static String teacherUpdate(String head, String name) {
        JSONObject jsonObject = new JSONObject();
        try {
            // avatar and name are each optional, so two empty inputs give "{}" and a single
            // non-empty input sends just that key.
            if (!CheckUtils.isEmpty(head)) {
                jsonObject.put("avatar", head);
            }
            if (!CheckUtils.isEmpty(name)) {
                jsonObject.put("name", name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
