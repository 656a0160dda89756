/*
 * Holds the results of many device and environment reads, each under a numeric key, and fills them
 * from DataSources.Source objects. A setter either stores one whole source value through collect,
 * which gives it a type code and records any failure, or splits one string value into a fixed
 * number of parts through readValues and assigns chosen parts to fields. Some parts are then
 * converted to an int (parseValue), a long (withLongValue) or a re-serialized JSON object
 * (readNestedMap). The split separator comes from the static decode helper, which unmasks a hex
 * string. Setters do not depend on each other and can run in any order, except that setBounds and
 * setUpper both write upper. Source and parse failures are caught and recorded by leaving masked
 * false on the affected value instead of being thrown.
 */
package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.runtime.keys.MemberKey;
import cn.zenbedex.android.risk.source.DataSources;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serializable holder of collected values, each tagged with the numeric key it is stored under;
 * the setters load them from their sources.
 */
public class CollectResult implements Serializable {
    /**
     * Every field is a package-private, non-transient CollectedValue. Java serialization therefore
     * writes each non-null one and needs CollectedValue to be Serializable at runtime. No
     * serialVersionUID is declared, so the JVM derives the stream id from the class shape, and
     * adding, removing or retyping a field makes earlier serialized forms fail to read back.
     * Fields that no setter in this class writes stay null until something else in the package
     * assigns them.
     */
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

    // Members filled by the setters below, under keys of their own
    @MemberKey(value = 215)
    CollectedValue value2;
    /**
     * This field is written by setCollected. Locals also named collectedValue inside parseValue,
     * collect and readNestedMap shadow it, so within those methods the name means the new local
     * object, not this field.
     */
    @MemberKey(value = 216)
    CollectedValue collectedValue;
    /**
     * The item fields and those after them are filled in groups by the read and set methods
     * further down. Item numbering does not follow key order: item35 is stored under key 249 while
     * item33 is under key 252.
     */
    @MemberKey(value = 217)
    CollectedValue item1;
    @MemberKey(value = 218)
    CollectedValue item2;
    @MemberKey(value = 219)
    CollectedValue item3;
    @MemberKey(value = 220)
    CollectedValue item4;
    @MemberKey(value = 221)
    CollectedValue item5;
    @MemberKey(value = 222)
    CollectedValue item6;
    @MemberKey(value = 223)
    CollectedValue item7;
    @MemberKey(value = 224)
    CollectedValue item8;
    @MemberKey(value = 225)
    CollectedValue item9;
    @MemberKey(value = 226)
    CollectedValue item10;
    @MemberKey(value = 227)
    CollectedValue item11;
    @MemberKey(value = 228)
    CollectedValue item12;
    @MemberKey(value = 229)
    CollectedValue item13;
    @MemberKey(value = 230)
    CollectedValue item14;
    @MemberKey(value = 231)
    CollectedValue item15;
    @MemberKey(value = 232)
    CollectedValue item16;
    @MemberKey(value = 233)
    CollectedValue item17;
    @MemberKey(value = 234)
    CollectedValue item18;
    @MemberKey(value = 235)
    CollectedValue item19;
    @MemberKey(value = 236)
    CollectedValue item20;
    @MemberKey(value = 237)
    CollectedValue item21;
    @MemberKey(value = 238)
    CollectedValue item22;
    @MemberKey(value = 239)
    CollectedValue item23;
    @MemberKey(value = 240)
    CollectedValue item24;
    @MemberKey(value = 241)
    CollectedValue item25;
    @MemberKey(value = 242)
    CollectedValue item26;
    @MemberKey(value = 243)
    CollectedValue item27;
    @MemberKey(value = 244)
    CollectedValue item28;
    @MemberKey(value = 245)
    CollectedValue item29;
    @MemberKey(value = 246)
    CollectedValue item30;
    @MemberKey(value = 247)
    CollectedValue item31;
    @MemberKey(value = 248)
    CollectedValue item32;
    @MemberKey(value = 249)
    CollectedValue item35;
    @MemberKey(value = 250)
    CollectedValue item36;
    @MemberKey(value = 251)
    CollectedValue item37;
    @MemberKey(value = 252)
    CollectedValue item33;
    @MemberKey(value = 253)
    CollectedValue item34;
    @MemberKey(value = 254)
    CollectedValue moreFirstPart;
    @MemberKey(value = 255)
    CollectedValue moreSecondPart;
    @MemberKey(value = 256)
    CollectedValue lastValue;
    @MemberKey(value = 257)
    CollectedValue bfdWksEidFirst;
    @MemberKey(value = 258)
    CollectedValue bfdWksEidSecond;
    @MemberKey(value = 259)
    CollectedValue eidWksBfdFirst;
    @MemberKey(value = 260)
    CollectedValue eidWksBfdSecond;
    @MemberKey(value = 261)
    CollectedValue eidWksBfdThird;
    @MemberKey(value = 262)
    CollectedValue wksWkbWinValue;
    @MemberKey(value = 263)
    CollectedValue viceWksEmgValue;
    @MemberKey(value = 264)
    CollectedValue barragebulValue;
    @MemberKey(value = 265)
    CollectedValue magneticFankValue;
    @MemberKey(value = 266)
    CollectedValue nativeNotifiedValue;
    @MemberKey(value = 267)
    CollectedValue minFeaturesValue;
    @MemberKey(value = 268)
    CollectedValue privValue;
    @MemberKey(value = 269)
    CollectedValue passbackValue;
    @MemberKey(value = 270)
    CollectedValue crValue;
    @MemberKey(value = 271)
    CollectedValue musicSignValue;
    @MemberKey(value = 272)
    CollectedValue preceiveFirst;
    @MemberKey(value = 273)
    CollectedValue preceiveThird;
    @MemberKey(value = 274)
    CollectedValue prevIpValue;
    @MemberKey(value = 275)
    CollectedValue fimFirst;
    @MemberKey(value = 276)
    CollectedValue fimSecond;
    @MemberKey(value = 277)
    CollectedValue fimThird;
    @MemberKey(value = 278)
    CollectedValue fightTypeFirst;
    @MemberKey(value = 279)
    CollectedValue fightTypeSecond;
    @MemberKey(value = 280)
    CollectedValue fightTypeThird;
    @MemberKey(value = 281)
    CollectedValue uuidFirst;
    @MemberKey(value = 282)
    CollectedValue uuidSecond;
    @MemberKey(value = 283)
    CollectedValue uuidThird;
    @MemberKey(value = 284)
    CollectedValue uuidFourth;
    @MemberKey(value = 285)
    CollectedValue uuidFifth;
    @MemberKey(value = 286)
    CollectedValue uuidSixth;
    @MemberKey(value = 287)
    CollectedValue uuidSeventh;
    @MemberKey(value = 288)
    CollectedValue filePathFirst;
    @MemberKey(value = 289)
    CollectedValue filePathSecond;
    @MemberKey(value = 290)
    CollectedValue filePathThird;
    @MemberKey(value = 291)
    CollectedValue iconPathFirst;
    @MemberKey(value = 292)
    CollectedValue iconPathSecond;
    @MemberKey(value = 293)
    CollectedValue value5;
    @MemberKey(value = 294)
    CollectedValue value12;
    @MemberKey(value = 295)
    CollectedValue value14;
    @MemberKey(value = 296)
    CollectedValue value16;
    @MemberKey(value = 297)
    CollectedValue value18;
    @MemberKey(value = 298)
    CollectedValue value20;
    @MemberKey(value = 299)
    CollectedValue value24;
    @MemberKey(value = 300)
    CollectedValue value25;
    @MemberKey(value = 301)
    CollectedValue value26;
    @MemberKey(value = 302)
    CollectedValue status;
    @MemberKey(value = 303)
    CollectedValue source;
    @MemberKey(value = 304)
    CollectedValue rangeStart;
    @MemberKey(value = 305)
    CollectedValue rangeEnd;
    @MemberKey(value = 306)
    CollectedValue keyPart;
    @MemberKey(value = 307)
    CollectedValue valuePart;
    @MemberKey(value = 308)
    CollectedValue category;
    @MemberKey(value = 309)
    CollectedValue label;
    @MemberKey(value = 310)
    CollectedValue tag;
    @MemberKey(value = 311)
    CollectedValue mode;
    @MemberKey(value = 312)
    CollectedValue level;
    @MemberKey(value = 313)
    CollectedValue primary;
    @MemberKey(value = 314)
    CollectedValue secondary;
    @MemberKey(value = 315)
    CollectedValue flag;
    @MemberKey(value = 316)
    CollectedValue detail;
    @MemberKey(value = 317)
    CollectedValue origin;
    @MemberKey(value = 318)
    CollectedValue state;
    @MemberKey(value = 319)
    CollectedValue summary;
    @MemberKey(value = 320)
    CollectedValue extra;
    @MemberKey(value = 321)
    CollectedValue note;
    @MemberKey(value = 322)
    CollectedValue lower;
    @MemberKey(value = 323)
    CollectedValue upper;
    @MemberKey(value = 324)
    CollectedValue marker;
    @MemberKey(value = 325)
    CollectedValue context;
    @MemberKey(value = 326)
    CollectedValue reference;
    @MemberKey(value = 327)
    CollectedValue attribute;




    /**
     * Keys in this block sit on the same line as the field. Field names here do not line up with
     * the setValueN setters: setValue5 writes value5 under key 293, not operatorName under key 5.
     */
    @MemberKey(value = 5)  CollectedValue operatorName;

    @MemberKey(value = 8)  CollectedValue mcc;

    @MemberKey(value = 12) CollectedValue mnc;

    @MemberKey(value = 14) CollectedValue deviceId64;

    @MemberKey(value = 20) CollectedValue imei;

    @MemberKey(value = 24) CollectedValue imsi;

    @MemberKey(value = 25) CollectedValue lastLongitude;

    @MemberKey(value = 26) CollectedValue lastLatitude;

    @MemberKey(value = 28) CollectedValue iccid;

    @MemberKey(value = 29) CollectedValue valueForKey29;

    @MemberKey(value = 30) CollectedValue sdCardSize;

    @MemberKey(value = 31) CollectedValue rooted;

    @MemberKey(value = 36) CollectedValue serial;

    @MemberKey(value = 38) CollectedValue baseBand;

    @MemberKey(value = 41) CollectedValue builderId;

    @MemberKey(value = 45) CollectedValue bootLoader;

    @MemberKey(value = 46) CollectedValue androidId64;

    @MemberKey(value = 47) CollectedValue bluetoothMac;

    @MemberKey(value = 49) CollectedValue appList64;

    @MemberKey(value = 50) CollectedValue currLanguage;

    @MemberKey(value = 57) CollectedValue realIp;

    @MemberKey(value = 58) CollectedValue simSubscriberId;

    @MemberKey(value = 60) CollectedValue wifiMac;

    @MemberKey(value = 61) CollectedValue scaledDensity;

    @MemberKey(value = 63) CollectedValue shellFlag;

    @MemberKey(value = 64) CollectedValue cssTime;

    @MemberKey(value = 69) CollectedValue localLang;

    @MemberKey(value = 73) CollectedValue ServerTmInitCurrentTimeZone;

    @MemberKey(value = 75) CollectedValue bootTime;

    @MemberKey(value = 85) CollectedValue osApi;

    @MemberKey(value = 86) CollectedValue mockApp;

    @MemberKey(value = 88) CollectedValue browser;

    @MemberKey(value = 93) CollectedValue versionRelease;

    @MemberKey(value = 102) CollectedValue magnetometer;

    @MemberKey(value = 105) CollectedValue accelerometer;

    @MemberKey(value = 108) CollectedValue cpuCount;

    @MemberKey(value = 111) CollectedValue cameraCount;

    @MemberKey(value = 120) CollectedValue linuxVersion;

    @MemberKey(value = 123) CollectedValue cpuName;

    @MemberKey(value = 126) CollectedValue userTotalRom;

    @MemberKey(value = 135) CollectedValue batteryTime;

    @MemberKey(value = 144) CollectedValue xposed;

    @MemberKey(value = 146) CollectedValue cpuHardware;

    @MemberKey(value = 204) CollectedValue checkApp64;

    @MemberKey(value = 211) CollectedValue daemon;



    /**
     * The value fields here and in the first block are written by parseValues and the setValueN
     * methods. value2, filled together with value1, is stored under key 215 rather than key 2.
     */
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

    // Copies id, name, success and error, marks the copy as type 3 and parses the value as an int (-1 if that fails).
    private CollectedValue parseValue(CollectedValue value) {
        // A fresh object is built instead of changing the argument, so the map entry from
        // readValues stays as it was. id and name are copied here, which withLongValue does not
        // do.
        CollectedValue collectedValue = new CollectedValue();
        collectedValue.id = value.id;
        collectedValue.name = value.name;
        collectedValue.masked = value.masked;
        collectedValue.rawValue = value.rawValue;
        // The type is set to 3 before parsing, so even a failed conversion reports an integer
        // type, holding -1.
        collectedValue.type = 3;
        try {
            // A null value, a non-String value (ClassCastException) and text outside int range all
            // land in the catch. For example "42" gives 42, "4x" gives -1, and "3000000000" gives
            // -1 because it overflows int. The masked flag is copied rather than recomputed, so a
            // part that readValues could not fill keeps masked false next to the -1.
            collectedValue.value = Integer.parseInt((String) value.value);
        } catch (Throwable ignored) {
            collectedValue.value = -1;
        }
        return collectedValue;
    }




    /**
     * Long counterpart of parseValue. It copies only rawValue and the masked flag, not id or name,
     * marks type 4 and parses the text as a long. So "3000000000" becomes 3000000000L, while
     * "abc", null or a non-String value becomes -1L.
     */
    private CollectedValue withLongValue(CollectedValue collectedValue) {
        CollectedValue tempValue = new CollectedValue();
        tempValue.rawValue = collectedValue.rawValue;
        tempValue.masked = collectedValue.masked;
        tempValue.type = 4;
        try {
            tempValue.value = Long.parseLong((String) collectedValue.value);
        } catch (Throwable e) {
            // -1L is a long literal, so the boxed value is a Long and matches type 4. A bare -1
            // would box as an Integer.
            tempValue.value = -1L;
        }
        return tempValue;
    }

    // Value type codes: 1 boolean, 3 integer, 4 long, 2 anything else.
    private CollectedValue collect(DataSources.Source source) {
        // The type code depends on the runtime class of whatever getValue returns, checked in the
        // order Boolean, Integer, Long. A null result, or any other class such as String, Double
        // or Short, falls through to 2.
        CollectedValue collectedValue = new CollectedValue();
        try {
            collectedValue.value = source.getValue();
            // masked becomes true only once getValue has returned without throwing, and that
            // includes a return of null.
            collectedValue.masked = true;
            if (collectedValue.value instanceof Boolean) {
                collectedValue.type = 1;
            } else if (collectedValue.value instanceof Integer) {
                collectedValue.type = 3;
            } else if (collectedValue.value instanceof Long) {
                collectedValue.type = 4;
            } else {
                collectedValue.type = 2;
            }
        } catch (Throwable e) {
            // After a throw, value and type keep whatever defaults CollectedValue gives them. Only
            // masked and rawValue describe the failure, with rawValue holding the string form of
            // what CollectorError.catchErr builds from the exception.
            collectedValue.masked = false;
            collectedValue.rawValue = CollectorError.catchErr(e).toString();
        }
        return collectedValue;
    }

    // Splits the source's string value into exactly `limit` parts keyed by index;
    // entries stay unsuccessful if the part count differs or reading fails.
    private Map readValues(DataSources.Source source, int limit) {
        // Raw map keyed by autoboxed Integers 0 to limit-1. Callers read entries back with get(i)
        // and a cast.
        Map result = new HashMap();
        // Each index is prefilled with a type 2, masked false entry. Callers therefore always get
        // a non-null object for each index, even when the source throws or the text splits into
        // the wrong number of parts.
        for (int i = 0; i < limit; i++) {
            CollectedValue fallback = new CollectedValue();
            fallback.masked = false;
            fallback.type = 2;
            result.put(i, fallback);
        }
        try {
            // The separator string comes from decode on every call, and String.split treats it as
            // a regular expression. The negative limit keeps trailing empty parts, so text ending
            // in the separator still yields an empty last part that counts toward limit. A
            // non-String source value throws ClassCastException and a null one throws
            // NullPointerException; the catch below handles both.
            String[] split = ((String) source.getValue()).split(decode("10225e20", 111), -2);
            // A part count other than limit returns the prefilled entries with no rawValue set,
            // unlike the catch path. For example, with limit 3, text that splits into 2 or 4 parts
            // leaves all three entries unsuccessful.
            if (split.length != limit) {
                return result;
            }
            int i = 0;
            while (i < limit) {
                // Each prefilled entry is changed in place to hold its part as text, keeping type
                // 2.
                CollectedValue value = (CollectedValue) result.get(i);
                value.value = split[i];
                value.masked = true;
                result.put(i, value);
                i++;
            }
        } catch (Throwable e) {
            // On an exception every entry is marked failed and given the same error text, so the
            // parts of one source succeed or fail together.
            for (int i = 0; i < limit; i++) {
                CollectedValue value = (CollectedValue) result.get(i);
                value.masked = false;
                value.rawValue = CollectorError.catchErr(e).toString();
                result.put(i, value);
            }
        }
        return result;
    }

    /**
     * Splits into two text parts for item1 and item2. It returns 0 whether or not the read worked,
     * so the outcome has to be read from the items' masked flags.
     */
    public int readTwo(DataSources.Source source) {
        Map valueMap = readValues(source, 2);
        this.item1 = (CollectedValue) valueMap.get(0);
        this.item2 = (CollectedValue) valueMap.get(1);
        return 0;
    }

    /**
     * Three parts: the middle one becomes a long through withLongValue, while parts 0 and 2 stay
     * as text. It always returns 0.
     */
    public int readThree(DataSources.Source source) {
        Map valueMap = readValues(source, 3);
        this.item3 = (CollectedValue) valueMap.get(0);
        this.item4 = withLongValue((CollectedValue) valueMap.get(1));
        this.item5 = (CollectedValue) valueMap.get(2);
        return 0;
    }

    /**
     * Needs exactly twelve parts. Part 0 becomes a long in item6, and parts 1 to 11 go to item7
     * through item17 as text.
     */
    public void readTwelve(DataSources.Source source) {
        Map valueMap = readValues(source, 12);
        this.item6 = withLongValue((CollectedValue) valueMap.get(0));
        this.item7 = (CollectedValue) valueMap.get(1);
        this.item8 = (CollectedValue) valueMap.get(2);
        this.item9 = (CollectedValue) valueMap.get(3);
        this.item10 = (CollectedValue) valueMap.get(4);
        this.item11 = (CollectedValue) valueMap.get(5);
        this.item12 = (CollectedValue) valueMap.get(6);
        this.item13 = (CollectedValue) valueMap.get(7);
        this.item14 = (CollectedValue) valueMap.get(8);
        this.item15 = (CollectedValue) valueMap.get(9);
        this.item16 = (CollectedValue) valueMap.get(10);
        this.item17 = (CollectedValue) valueMap.get(11);
    }

    /**
     * The text must still split into thirteen parts, but parts 1 and 3 are read and dropped.
     * item18 takes part 0, item19 takes part 2, and item20 through item28 take parts 4 to 12.
     */
    public void readThirteen(DataSources.Source source) {
        Map valueMap = readValues(source, 13);
        this.item18 = (CollectedValue) valueMap.get(0);
        this.item19 = (CollectedValue) valueMap.get(2);
        this.item20 = (CollectedValue) valueMap.get(4);
        this.item21 = (CollectedValue) valueMap.get(5);
        this.item22 = (CollectedValue) valueMap.get(6);
        this.item23 = (CollectedValue) valueMap.get(7);
        this.item24 = (CollectedValue) valueMap.get(8);
        this.item25 = (CollectedValue) valueMap.get(9);
        this.item26 = (CollectedValue) valueMap.get(10);
        this.item27 = (CollectedValue) valueMap.get(11);
        this.item28 = (CollectedValue) valueMap.get(12);
    }

    /**
     * Six parts. The last two, indexes 4 and 5, become longs in item35 and item36; the first four
     * go to item29 through item32 as text.
     */
    public void readSix(DataSources.Source source) {
        Map valueMap = readValues(source, 6);
        this.item29 = (CollectedValue) valueMap.get(0);
        this.item30 = (CollectedValue) valueMap.get(1);
        this.item31 = (CollectedValue) valueMap.get(2);
        this.item32 = (CollectedValue) valueMap.get(3);
        this.item35 = withLongValue((CollectedValue) valueMap.get(4));
        this.item36 = withLongValue((CollectedValue) valueMap.get(5));
    }

    /**
     * readDevice, readDeviceInfo, readSome and readLast each store one unsplit value through
     * collect, so the type code follows the runtime class the source returns.
     */
    public void readDevice(DataSources.Source source) {
        this.item37 = collect(source);
    }

    public void readDeviceInfo(DataSources.Source source) {
        this.item33 = collect(source);
    }

    public void readSome(DataSources.Source source) {
        this.item34 = collect(source);
    }

    /**
     * Same two-part split as readTwo, written to moreFirstPart and moreSecondPart, with no return
     * value.
     */
    public void readMore(DataSources.Source source) {
        Map valueMap = readValues(source, 2);
        this.moreFirstPart = (CollectedValue) valueMap.get(0);
        this.moreSecondPart = (CollectedValue) valueMap.get(1);
    }

    public void readLast(DataSources.Source source) {
        this.lastValue = collect(source);
    }



    /**
     * Two-part split with both parts kept as text.
     */
    public void setBFD_WKS_EID(DataSources.Source p) {
        Map m = readValues(p, 2);
        bfdWksEidFirst = (CollectedValue) m.get(0);
        bfdWksEidSecond = (CollectedValue) m.get(1);
    }

    /**
     * Three-part split in which every part is converted to an int by parseValue, so a part that
     * does not parse reads -1 with type 3.
     */
    public void setEID_WKS_BFD(DataSources.Source p) {
        Map m = readValues(p, 3);

        eidWksBfdFirst = parseValue((CollectedValue) m.get(0));
        eidWksBfdSecond = parseValue((CollectedValue) m.get(1));
        eidWksBfdThird = parseValue((CollectedValue) m.get(2));
    }

    /**
     * This setter and the following single-value ones, up to musicSign, pass their source straight
     * to collect and store the result in one field.
     */
    public void setWKS_WKB_WIN(DataSources.Source p) {
        wksWkbWinValue = collect(p);
    }

    public void setVice_WKS_Emg(DataSources.Source p) {
        viceWksEmgValue = collect(p);
    }

    public void setCollected(DataSources.Source p) {
        collectedValue = collect(p);
    }

    public void barragebul(DataSources.Source p) {
        barragebulValue = collect(p);
    }

    public void magneticFank(DataSources.Source p) {
        magneticFankValue = collect(p);
    }

    /**
     * The native call runs after collect whether or not the read succeeded, because collect
     * catches source failures. It sits outside any try, so anything HelperJNI.exprot throws
     * reaches the caller with nativeNotifiedValue already set.
     */
    public void setAndNotifyNative(DataSources.Source p) {
        nativeNotifiedValue = collect(p);
        HelperJNI.exprot(11, new Object[]{-1});
    }

    public void minFeatures(DataSources.Source p) {
        minFeaturesValue = collect(p);
    }

    public void priv(DataSources.Source p) {
        privValue = collect(p);
    }

    public void passback(DataSources.Source p) {
        passbackValue = collect(p);
    }

    public void CR(DataSources.Source p) {
        crValue = collect(p);
    }

    public void musicSign(DataSources.Source p) {
        musicSignValue = collect(p);
    }

    /**
     * Three parts are required, but only parts 0 and 2 are stored; part 1 is discarded.
     */
    public void preceive(DataSources.Source p) {
        Map m = readValues(p, 3);
        preceiveFirst = (CollectedValue) m.get(0);
        preceiveThird = (CollectedValue) m.get(2);
    }

    public void prev_ip(DataSources.Source p) {
        prevIpValue = collect(p);
    }

    /**
     * The third part goes through readNestedMap, so fimThird holds that part re-serialized by
     * JSONObject, or a failure if it is not a JSON object.
     */
    public void FIM(DataSources.Source p) {
        Map m = readValues(p, 3);
        fimFirst = (CollectedValue) m.get(0);
        fimSecond = (CollectedValue) m.get(1);
        fimThird = readNestedMap((CollectedValue) m.get(2));
    }

    /**
     * Parts 0 and 2 are both reparsed as JSON objects, while the middle part stays as raw text.
     */
    public void fightType(DataSources.Source p) {
        Map m = readValues(p, 3);
        fightTypeFirst = readNestedMap((CollectedValue) m.get(0));
        fightTypeSecond = (CollectedValue) m.get(1);
        fightTypeThird = readNestedMap((CollectedValue) m.get(2));
    }

    /**
     * Seven parts, stored in order with no conversion.
     */
    public void uuid(DataSources.Source p) {
        Map m = readValues(p, 7);
        uuidFirst = (CollectedValue) m.get(0);
        uuidSecond = (CollectedValue) m.get(1);
        uuidThird = (CollectedValue) m.get(2);
        uuidFourth = (CollectedValue) m.get(3);
        uuidFifth = (CollectedValue) m.get(4);
        uuidSixth = (CollectedValue) m.get(5);
        uuidSeventh = (CollectedValue) m.get(6);
    }

    /**
     * Only the first part is converted to an int; parts 1 and 2 stay as text.
     */
    public void filePath(DataSources.Source p) {
        Map m = readValues(p, 3);
        filePathFirst = parseValue((CollectedValue) m.get(0));
        filePathSecond = (CollectedValue) m.get(1);
        filePathThird = (CollectedValue) m.get(2);
    }

    /**
     * Both parts are converted to ints, so either one can read -1 independently of the other.
     */
    public void iconPath(DataSources.Source p) {
        Map m = readValues(p, 2);
        iconPathFirst = parseValue((CollectedValue) m.get(0));
        iconPathSecond = parseValue((CollectedValue) m.get(1));
    }



    // Converts the entries at keys 0 and 1 of the result map.
    public void parseValues(DataSources.Source sensorResult) {
        // Two-part split: value1 lands under key 1 and value2 under key 215.
        Map map = this.readValues(sensorResult, 2);
        this.value1 = (CollectedValue) map.get(0);
        this.value2 = (CollectedValue) map.get(1);
    }

    /**
     * Each setValueN stores one unsplit value through collect into the field with the same number
     * in its name. setValue9, setValue10 and setValue11 always return 0.
     */
    public void setValue3(DataSources.Source result) {
        this.value3 = this.collect(result);
    }

    public void setValue4(DataSources.Source result) {
        this.value4 = this.collect(result);
    }

    public void setValue5(DataSources.Source result) {
        this.value5 = this.collect(result);
    }

    public void setValue6(DataSources.Source result) {
        this.value6 = this.collect(result);
    }

    public void setValue7(DataSources.Source result) {
        this.value7 = this.collect(result);
    }

    public int setValue9(DataSources.Source result) {
        this.value9 = this.collect(result);
        return 0;
    }

    public int setValue10(DataSources.Source result) {
        this.value10 = this.collect(result);
        return 0;
    }

    public int setValue11(DataSources.Source result) {
        this.value11 = this.collect(result);
        return 0;
    }

    public void setValue12(DataSources.Source result) {
        this.value12 = this.collect(result);
    }

    public void setValue13(DataSources.Source result) {
        this.value13 = this.collect(result);
    }

    public void setValue14(DataSources.Source result) {
        this.value14 = this.collect(result);
    }

    public void setValue15(DataSources.Source result) {
        this.value15 = this.collect(result);
    }

    public void setValue16(DataSources.Source result) {
        this.value16 = this.collect(result);
    }

    public void setValue17(DataSources.Source result) {
        this.value17 = this.collect(result);
    }

    public void setValue18(DataSources.Source result) {
        this.value18 = this.collect(result);
    }

    public void setValue19(DataSources.Source result) {
        this.value19 = this.collect(result);
    }

    public void setValue20(DataSources.Source result) {
        this.value20 = this.collect(result);
    }

    public void setValue21(DataSources.Source result) {
        this.value21 = this.collect(result);
    }

    public void setValue22(DataSources.Source result) {
        this.value22 = this.collect(result);
    }

    public void setValue23(DataSources.Source result) {
        this.value23 = this.collect(result);
    }

    public void setValue24(DataSources.Source result) {
        this.value24 = this.collect(result);
    }

    public void setValue25(DataSources.Source result) {
        this.value25 = this.collect(result);
    }

    public void setValue26(DataSources.Source result) {
        this.value26 = this.collect(result);
    }

    public void setValue27(DataSources.Source result) {
        this.value27 = this.collect(result);
    }




    /**
     * From here on the setters are single collects or two-part text splits, handled the same way
     * as the earlier ones.
     */
    public void setStatus(DataSources.Source value) {
        status = collect(value);
    }

    public void setSource(DataSources.Source value) {
        source = collect(value);
    }

    public void setRange(DataSources.Source value) {
        Map map = readValues(value, 2);
        rangeStart = (CollectedValue) map.get(0);
        rangeEnd = (CollectedValue) map.get(1);
    }

    public void setKeyValue(DataSources.Source value) {
        Map map = readValues(value, 2);
        keyPart = (CollectedValue) map.get(0);
        valuePart = (CollectedValue) map.get(1);
    }

    public void setCategory(DataSources.Source value) {
        category = collect(value);
    }

    public void setLabel(DataSources.Source value) {
        label = collect(value);
    }

    public void setTag(DataSources.Source value) {
        tag = collect(value);
    }

    public void setMode(DataSources.Source value) {
        mode = collect(value);
    }

    public void setLevel(DataSources.Source value) {
        level = collect(value);
    }

    public void setPrimaryAndSecondary(DataSources.Source value) {
        Map map = readValues(value, 2);
        primary = (CollectedValue) map.get(0);
        secondary = (CollectedValue) map.get(1);
    }

    public void setFlag(DataSources.Source value) {
        flag = collect(value);
    }

    public void setDetail(DataSources.Source value) {
        detail = collect(value);
    }

    public void setOrigin(DataSources.Source value) {
        origin = collect(value);
    }

    public void setState(DataSources.Source value) {
        state = collect(value);
    }

    public void setSummary(DataSources.Source value) {
        summary = collect(value);
    }

    public void setExtra(DataSources.Source value) {
        extra = collect(value);
    }

    public void setNote(DataSources.Source value) {
        note = collect(value);
    }

    /**
     * setBounds writes upper from the second split part, and setUpper writes the same field from a
     * whole value, so calling both leaves whichever ran last. lower is written only here.
     */
    public void setBounds(DataSources.Source value) {
        Map map = readValues(value, 2);
        lower = (CollectedValue) map.get(0);
        upper = (CollectedValue) map.get(1);
    }

    /**
     * Replaces the upper written by setBounds if it is called after it, and the type code then
     * follows the whole source value instead of being 2.
     */
    public void setUpper(DataSources.Source value) {
        upper = collect(value);
    }

    public void setMarker(DataSources.Source value) {
        marker = collect(value);
    }

    public void setContext(DataSources.Source value) {
        context = collect(value);
    }

    public void setReference(DataSources.Source value) {
        reference = collect(value);
    }

    public void setAttribute(DataSources.Source value) {
        attribute = collect(value);
    }

        // Reads a part's text as a JSON map; a part that is no map keeps the parse error.
    private CollectedValue readNestedMap(CollectedValue part) {
        // A new object is built, so id, name and any rawValue of the incoming part are not carried
        // over. If the part's text does not parse as a JSON object, including when the value is
        // not a String, the new error text replaces the old one.
        CollectedValue collectedValue = new CollectedValue();
        collectedValue.type = 2;
        try {
            // Parsing and re-serializing means the stored string follows JSONObject.toString
            // formatting rather than matching the source text. A JSON array or a bare value at the
            // top level fails here.
            collectedValue.value = new JSONObject((String) part.value).toString();
            collectedValue.masked = true;
        } catch (Throwable e) {
            collectedValue.masked = false;
            collectedValue.rawValue = CollectorError.catchErr(e).toString();
        }
        return collectedValue;
    }

    // Decodes a hex string; each byte after the first is unmasked with the previous raw byte and a key derived from seed.
    public static String decode(String hex, int seed) {
        try {
            // Two hex digits make one byte, and an odd trailing digit is ignored; for example,
            // "4d010" gives two bytes.
            int byteCount = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[byteCount];
            for (int index = 0; index < byteCount; index++) {
                // Digits are looked up in lowercase only. Any other character has index -1, which
                // sets the high bits when shifted or ORed, so a byte containing an invalid digit
                // always comes out as 0xF0 or more. Inputs must therefore be lowercase hex.
                bytes[index] = (byte) ((("0123456789abcdef".indexOf(chars[index * 2]) << 4) | "0123456789abcdef".indexOf(chars[(index * 2) + 1])) & 255);
            }
            // The key depends on the seed alone; for example, seed 79 gives key 0, which leaves
            // only the chaining.
            byte key = (byte) (seed ^ 79);
            int length = bytes.length;
            // The first byte uses a fixed mask and needs at least one byte to exist. Empty input
            // throws ArrayIndexOutOfBoundsException, which the catch below turns into a return of
            // "".
            bytes[0] = (byte) (bytes[0] ^ 76);
            // previous starts as the already-unmasked first byte, but inside the loop it is set to
            // each raw byte before that byte is changed. With seed 79 and hex "4d0102", the raw
            // bytes 77, 1, 2 become 77^76 = 1, then 1^(1^0) = 0, then 2^(raw 1^0) = 3, giving 1,
            // 0, 3. Carrying the decoded byte instead would turn the last step into 2^0 = 2.
            byte previous = bytes[0];
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                bytes[index] = (byte) (bytes[index] ^ (previous ^ key));
                previous = current;
            }
            // The decoded bytes are read as UTF-8. Malformed sequences become replacement
            // characters rather than throwing; the named-charset constructor's checked exception
            // is what the catch has to cover.
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            // Any failure, from a short input to the charset lookup, prints the stack trace and
            // yields an empty string instead of propagating.
            e.printStackTrace();
            return "";
        }
    }
}
