/*
 * Holds the user profile that requestUserInfo returns inside BaseBean: identity and phone data,
 * registration, verification and login times, and several int status flags and counters. Times are
 * kept as strings exactly as received, so any date arithmetic needs parsing first. Int fields read
 * 0 until set, which cannot be told apart from an explicit 0 in the response.
 */
package com.telrivia.baselibrary.bean;

public class UserInfoBean {

    private String p;
    private String id_no; //id_no 身份证
    private String phone; // phone 用户
    private String add_time; // add_time 注册时间
    /**
     * Compared as an int, not a boolean, so any check must use the exact code the server sends;
     * before assignment it is 0.
     */
    private int is_verifyed;// is_verifyed 是否已经认证
    private String verifyed_time;// verifyed_time 上次实名认证的时间
    private String last_verify_time;// last_verify_time 上次登陆验证的时间
    /**
     * Despite the time-like name this is an int, so it holds a count or code, not a timestamp like
     * the String time fields around it.
     */
    private int fail_time;// fail_time 失败时间 检测是否已经被锁定
    private int health_code;// health_code 是否已经申请健康码
    private String user_phone; //user_phone 旧账号密码调用接口的密码
    private String login_time; //login_time 上次登陆时间
    private int login_flag;//login_flag 1表示已经登陆过
    private String user_name;//user_name 输入密码的值
    private String user_card;//user_card 输入密码的值
    /**
     * Per its note, 0 marks a changed account, which is also the value before assignment, so an
     * absent key reads the same as that state.
     */
    private int flag_status;// flag_status 0表示已经换账号
    /**
     * The only field with no note; as an int it reads 0 until the response sets it.
     */
    private int  verify_type;
    private int verify_day;// verify_day 间隔天数

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getIs_verifyed() {
        return is_verifyed;
    }

    public void setIs_verifyed(int is_verifyed) {
        this.is_verifyed = is_verifyed;
    }

    public String getVerifyed_time() {
        return verifyed_time;
    }

    public void setVerifyed_time(String verifyed_time) {
        this.verifyed_time = verifyed_time;
    }

    public String getLast_verify_time() {
        return last_verify_time;
    }

    public void setLast_verify_time(String last_verify_time) {
        this.last_verify_time = last_verify_time;
    }

    public int getFail_time() {
        return fail_time;
    }

    public void setFail_time(int fail_time) {
        this.fail_time = fail_time;
    }

    public int getHealth_code() {
        return health_code;
    }

    public void setHealth_code(int health_code) {
        this.health_code = health_code;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public int getLogin_flag() {
        return login_flag;
    }

    public void setLogin_flag(int login_flag) {
        this.login_flag = login_flag;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_card() {
        return user_card;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
    }

    public int getFlag_status() {
        return flag_status;
    }

    public void setFlag_status(int flag_status) {
        this.flag_status = flag_status;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    public int getVerify_day() {
        return verify_day;
    }

    public void setVerify_day(int verify_day) {
        this.verify_day = verify_day;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }
}
