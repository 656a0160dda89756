package cn.zenbedex.android.risk;

import java.util.List;

/**
 * 风险名单检测API
 */

public interface RiskChecker {
    /**
     * 检测是否存在模拟器名字
     * @return 跟模拟器名字列表有重复返回true，否则返回false
     */
    boolean check1();

    /**
     * 检测是否存在模拟器应用
     * @return 存在时返回true，否则返回false
     */
    boolean check2();

    /**
     * 检测是否存在模拟器文件
     * @return 存在时返回true，否则返回false
     */
    boolean check3();

    /**
     * 检测SQList模块返回的结果
     */
    List getResults();

    /**
     * 检测风险应用名单
     */
    boolean check5();


    /**
     * 检测风险ip
     */
    boolean check6();


    /**
     * 检测风险ip list
     */
    boolean check7();

    /**
     * 检测ip是否发生变化
     */
    boolean check8();


    /**
     * Wifi备注信息中的命中的风险名称
     */
    boolean check9();

    /**
     * SD卡动态库检测
     */
    boolean check10();

    /**
     * 手机动态库检测
     */
    boolean check11();

    /**
     * 应用私有目录动态库检测
     */
    boolean check12();


    /**
     * 读取Frida服务器命令
     */
    boolean check13();


    /**
     * Native Room Detect
     */
    boolean check14();


    boolean check15();
    boolean check16();
    boolean check17();
    boolean check18();
    boolean check19();
    boolean check20();
    boolean check21();
    boolean check22();
    boolean check23();
    boolean check24();
    boolean check25();

}
