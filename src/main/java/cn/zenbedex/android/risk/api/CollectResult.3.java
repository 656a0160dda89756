package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.runtime.keys.MemberKey;
import java.io.Serializable;

public class CollectResult implements Serializable{

    @MemberKey(value = 1)
    CollectedValue value1;

    @MemberKey(value = 3)
    CollectedValue value3;

    @MemberKey(value = 4)
    CollectedValue value4;

    @MemberKey(value = 7)
    CollectedValue value7;

    @MemberKey(value = 9)
    CollectedValue value9; //9

    @MemberKey(value = 10)
    CollectedValue value10;

    @MemberKey(value = 11)
    CollectedValue value11;

    @MemberKey(value = 19)
    CollectedValue value19; //19

    @MemberKey(value = 21)
    CollectedValue value21; //21

    @MemberKey(value = 32)
    CollectedValue value32; // 32

    @MemberKey(value = 33)
    CollectedValue value33; // 33

    @MemberKey(value = 34)
    CollectedValue value34; // 34

    @MemberKey(value = 40)
    CollectedValue value40; // 40

    @MemberKey(value = 44)
    CollectedValue value44;

    @MemberKey(value = 52)
    CollectedValue value52;

    @MemberKey(value = 54)
    CollectedValue value54;

    @MemberKey(value = 62)
    CollectedValue value62;

    @MemberKey(value = 65)
    CollectedValue value65;

    @MemberKey(value = 74)
    CollectedValue value74;

    @MemberKey(value = 78)
    CollectedValue value78;

    @MemberKey(value = 79)
    CollectedValue value79;

    @MemberKey(value = 82)
    CollectedValue value82;

    @MemberKey(value = 84)
    CollectedValue value84;

    @MemberKey(value = 87)
    CollectedValue value87;

    @MemberKey(value = 90)
    CollectedValue value90;

    @MemberKey(value = 101)
    CollectedValue value101;

    @MemberKey(value = 103)
    CollectedValue value103;

    @MemberKey(value = 104)
    CollectedValue value104;

    @MemberKey(value = 106)
    CollectedValue value106;

    @MemberKey(value = 107)
    CollectedValue value107;

    @MemberKey(value = 118)
    CollectedValue value118;

    @MemberKey(value = 121)
    CollectedValue value121;

    @MemberKey(value = 128)
    CollectedValue value128;

    @MemberKey(value = 129)
    CollectedValue value129;

    @MemberKey(value = 132)
    CollectedValue value132;

    @MemberKey(value = 134)
    CollectedValue value134;

    @MemberKey(value = 145)
    CollectedValue value145;

    @MemberKey(value = 200)
    CollectedValue value200;

    @MemberKey(value = 206)
    CollectedValue value206;

    // Copies id and name, marks the copy as type 3 and parses the value as an int (-1 if that fails).
    private CollectedValue parseValue(CollectedValue value) {
        CollectedValue collectedValue = new CollectedValue();
        collectedValue.id = value.id;
        collectedValue.name = value.name;
        collectedValue.type = 3;
        try {
            collectedValue.value = Integer.parseInt((String) value.value);
        } catch (Throwable ignored) {
            collectedValue.value = -1;
        }
        return collectedValue;
    }

}
