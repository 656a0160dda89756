package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.runtime.keys.MemberKey;
import java.io.Serializable;

// Each collected value is tagged with the numeric key it is stored under.
public class CollectResult implements Serializable {
    @MemberKey(value = 13)
    CollectedValue value13;
    @MemberKey(value = 66)
    CollectedValue value66;
    @MemberKey(value = 201)
    CollectedValue value201;
    @MemberKey(value = 214)
    CollectedValue value214;
    @MemberKey(value = 92)
    CollectedValue value92;
    @MemberKey(value = 70)
    CollectedValue value70;
    @MemberKey(value = 15)
    CollectedValue value15;
    @MemberKey(value = 100)
    CollectedValue value100;
    @MemberKey(value = 17)
    CollectedValue value17;
    @MemberKey(value = 55)
    CollectedValue value55;
    @MemberKey(value = 37)
    CollectedValue value37;
    @MemberKey(value = 83)
    CollectedValue value83;
    @MemberKey(value = 35)
    CollectedValue value35;
    @MemberKey(value = 53)
    CollectedValue value53;
    @MemberKey(value = 42)
    CollectedValue value42;
    @MemberKey(value = 51)
    CollectedValue value51;
    @MemberKey(value = 80)
    CollectedValue value80;
    @MemberKey(value = 77)
    CollectedValue value77;
    @MemberKey(value = 114)
    CollectedValue value114;
    @MemberKey(value = 48)
    CollectedValue value48;
    @MemberKey(value = 212)
    CollectedValue value212;
    @MemberKey(value = 0)
    CollectedValue value0;
    @MemberKey(value = 138)
    CollectedValue value138;
    @MemberKey(value = 113)
    CollectedValue value113;
    @MemberKey(value = 43)
    CollectedValue value43;
    @MemberKey(value = 22)
    CollectedValue value22;
    @MemberKey(value = 96)
    CollectedValue value96;
    @MemberKey(value = 6)
    CollectedValue value6;
    @MemberKey(value = 110)
    CollectedValue value110;
    @MemberKey(value = 27)
    CollectedValue value27;
    @MemberKey(value = 23)
    CollectedValue value23;
    @MemberKey(value = 97)
    CollectedValue value97;
    @MemberKey(value = 98)
    CollectedValue value98;
    @MemberKey(value = 67)
    CollectedValue value67;
    @MemberKey(value = 213)
    CollectedValue value213;
    @MemberKey(value = 202)
    CollectedValue value202;
    @MemberKey(value = 127)
    CollectedValue value127;
    @MemberKey(value = 76)
    CollectedValue value76;
    @MemberKey(value = 71)
    CollectedValue value71;
    @MemberKey(value = 207)
    CollectedValue value207;
    @MemberKey(value = 72)
    CollectedValue value72;
    @MemberKey(value = 39)
    CollectedValue value39;
    @MemberKey(value = 112)
    CollectedValue value112;
    @MemberKey(value = 91)
    CollectedValue value91;
    @MemberKey(value = 68)
    CollectedValue value68;
}
