/*
 * Builds every server endpoint by appending a path to BASE_URL. BASE_URL is read from the
 * rrcollege.base_url system property, with a built-in fallback when the property is unset. All
 * fields are static finals set once when the class initializes, so the property must be set before
 * any endpoint is first used; changing it later leaves every endpoint unchanged. Endpoints are
 * grouped into a user module and a question bank module. PRACTEST_HISTORY_LIST and
 * FIND_MOCK_HISTORY_LIST resolve to the same path.
 */
package com.selmenix.rrcollege.config;

/**
 * 接口文档
 */
public class InterfaceUrl {
    /**
     * 接口地址(domain)
     */
    public static final String BASE_URL = System.getProperty("rrcollege.base_url", "https://api.example:8080/EduTerrace");
    /**
     * A JSON media type with a UTF-8 charset, ready to use as a Content-Type value. Unlike the
     * endpoints it is a compile-time constant, so code that uses it gets the literal inlined and
     * depends neither on BASE_URL nor on this class being initialized.
     */
    public static final String POST_CONTENT_TYPE = "application/json; charset=utf-8";
    /**
     * 用户模块
     */

    /**
     * 注册
     */
    public static final String REGISTER = BASE_URL + "/user/register";
    /**
     * 登录
     */
    public static final String LOGIN = BASE_URL + "/user/login";

    /**
     * 发送验证码
     */
    public static final String SEND_MASSAGE = BASE_URL + "/user/sendMessage";

    /**
     * 验证验证码
     */
    public static final String VERIFY_MASSAGE = BASE_URL + "/user/valida_code";

    /**
     * 获取模考历史记录
     */
    public static final String PRACTEST_HISTORY_LIST = BASE_URL + "/practest/practest_list";

    /**
     * 更新用户信息
     */
    public static final String UPDATE_USER = BASE_URL + "/user/update_user";

    /**
     * 题库模块
     */

    /**
     * 模拟考试接口
     */
    public static final String REQUEST_PRACTEST = BASE_URL + "/practest/req_practest";

    /**
     * 提交模拟考试答案
     */
    public static final String SUBMIT_PRACTEST_ANSER = BASE_URL + "/practest/submit_practest";

    /**
     * 获取练习题接口
     */
    public static final String REQUEST_EXAMPLE = BASE_URL + "/ques/req_example";

    /**
     * 进入试题
     */
    public static final String ENTER_EXAMPLE = BASE_URL + "/example/enter_example";
    /**
     * 进入试题(v1)
     */
    public static final String ENTER_EXAMPLE_V1 = BASE_URL + "/example/enter_example_v1";

    /**
     * 提交单题答案
     */
    public static final String EXAMPLE_SUBMIT_ANSWER = BASE_URL + "/example/submit_answer";

    /**
     * 确定单次试题作答完成
     */
    public static final String CONFIRM_IS_FINISH_EXAMPLE = BASE_URL + "/example/confirm_submit";
    /**
     * 查看试题历史记录(查看答案或者练习记录均可)
     */
    public static final String Example_History = BASE_URL + "/example/findHis_example";

    /**
     * 获取错题数量
     */
    public static final String FIND_MISTAKES_COUNT = BASE_URL + "/mistakes/findCount_mistakes";

    /**
     * 获取错题列表
     */
    public static final String FIND_MISTAKES = BASE_URL + "/mistakes/find_mistakes";

    /**
     * 删除错题列表
     */
    public static final String DEL_MISTAKES = BASE_URL + "/mistakes/del_mistakes";

    /**
     * 获取未完成的总共的练习题
     */
    public static final String FIND_EXAMPLE_UN_DONE = BASE_URL + "/example/findExample_undone";

    /**
     * 查询总共的习题量
     */
    public static final String FIND_ALL_QUESTION = BASE_URL + "/example/findAll_question";

    /**
     * 获取单个试题的信息
     */
    public static final String FIND_SINGLE_QUESTION = BASE_URL + "/ques/find_question";

    /**
     * 模拟考试历史列表
     */
    public static final String FIND_MOCK_HISTORY_LIST = BASE_URL + "/practest/practest_list";

    /**
     * 加入收藏
     */
    public static final String ADD_COLLECT = BASE_URL + "/collection/add_collection";

    /**
     * 查看是否收藏
     */
    public static final String IS_COLLECT = BASE_URL + "/collection/is_collection";

    /**
     * 查看收藏列表
     */
    public static final String FIND_COLLECT_LIST = BASE_URL + "/collection/find_collection";

    /**
     * 删除收藏
     */
    public static final String DEL_COLLECT = BASE_URL + "/collection/del_collection";

    /**
     * 查看历届高考真题list
     */
    public static final String FIND_EXAMPLE_LIST = BASE_URL + "/example/find_example_I";

    /**
     * 获取年级
     */
    public static final String FIND_GRADE = BASE_URL + "/app/find_grade";

    /**
     * 预约模考获取列表
     */
    public static final String FIND_APPOINT_LIST = BASE_URL + "/app/find_appoint";

    /**
     * 查询预约
     */
    public static final String FIND_APPIONT = BASE_URL + "/qb/find_appoint";

    /**
     * 预约试卷
     */
    public static final String ORDER_EXAM = BASE_URL + "/qb/appoint_paper";
}
