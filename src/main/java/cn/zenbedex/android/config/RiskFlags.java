/*
 * Holds a set of boolean switches, each tagged with a numeric key through FieldKey, that start
 * enabled and can only be turned off. A caller passes a key to disable, which records it in a
 * shared list and then uses reflection to clear every switch whose annotation carries that key.
 * The getters expose the current switch values and the recorded keys through the RiskChecker
 * interface. No method turns a switch back on, so an instance only moves from enabled towards
 * disabled.
 */
package cn.zenbedex.android.config;

import cn.zenbedex.android.annotations.FieldKey;
import cn.zenbedex.android.risk.RiskChecker;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 各项开关，可按 {@link FieldKey} 的键值关闭
 */
public class RiskFlags implements RiskChecker {

    /**
     * Every switch starts true, and a key matches by the annotation value rather than the field
     * name, so renaming a field keeps its key.
     */
    @FieldKey(value = 70)
    private boolean flag70 = true;

    @FieldKey(value = 31)
    private boolean flag31 = true;

    @FieldKey(value = 26)
    private boolean flag26 = true;

    @FieldKey(value = 82)
    private boolean flag82 = true;

    @FieldKey(value = 102)
    private boolean flag102 = true;

    @FieldKey(value = 17)
    private boolean flag17 = true;

    @FieldKey(value = 15)
    private boolean flag15 = true;

    @FieldKey(value = 49)
    private boolean flag49 = true;

    @FieldKey(value = 103)
    private boolean flag103 = true;

    @FieldKey(value = 101)
    private boolean flag101 = true;

    @FieldKey(value = 22)
    private boolean flag22 = true;

    @FieldKey(value = 41)
    private boolean flag41 = true;

    @FieldKey(value = 9)
    private boolean flag9 = true;

    @FieldKey(value = 23)
    private boolean flag23 = true;

    @FieldKey(value = 19)
    private boolean flag19 = true;

    @FieldKey(value = 30)
    private boolean flag30 = true;

    @FieldKey(value = 28)
    private boolean flag28 = true;

    @FieldKey(value = 36)
    private boolean flag36 = true;

    @FieldKey(value = 29)
    private boolean flag29 = true;

    @FieldKey(value = 40)
    private boolean flag40 = true;

    @FieldKey(value = 37)
    private boolean flag37 = true;

    @FieldKey(value = 38)
    private boolean flag38 = true;

    @FieldKey(value = 39)
    private boolean flag39 = true;

    @FieldKey(value = 105)
    private boolean flag105 = true;

    /**
     * 黑名单.
     */
    private List disabledKeys = new CopyOnWriteArrayList();

    /**
     * Package-private, so instances are created only by code in this package.
     */
    RiskFlags() {

    }

    /**
     * The key is recorded before the reflective update, so it appears in getDisabledKeys even when
     * no field carries it or the update fails, and repeating a key lists it again; for example
     * disable(70) adds 70 and makes isFlag70 return false.
     */
    public void disable(Integer fieldKey) {
        disabledKeys.add(fieldKey);
        disableFlag(fieldKey);
    }

    /**
     * 将注解键值等于 fieldKey 的开关置为false
     */
    private void disableFlag(Integer fieldKey) {
        // Any exception stops the loop and is discarded, so switches later in the field order keep
        // their current value.
        try {
            Field[] fields = getClass().getDeclaredFields();
            for (Field field : fields) {
                FieldKey fieldKeyAnnotation = field.getAnnotation(FieldKey.class);
                if (fieldKeyAnnotation != null) {
                    // The key is unboxed here, so a null key throws and the catch leaves every
                    // switch unchanged, though the null was already added to the list.
                    if (fieldKey.intValue() == fieldKeyAnnotation.value()) {
                        // Needed because every switch is private; without it set would throw
                        // IllegalAccessException, which the catch would swallow.
                        field.setAccessible(true);
                        field.set(this, false);
                    }
                }
            }
        } catch (Exception all) {
        }
    }
        /**
         * Returns the live list rather than a copy, so later disable calls show up to whoever
         * holds it; its copy-on-write iterators see a snapshot and are not disturbed by concurrent
         * adds.
         */
        @Override
        public List getDisabledKeys () {
            return disabledKeys;
        }

        /**
         * Each getter reports one switch, true until a disable call carries the key annotated on
         * its field.
         */
        @Override
        public boolean isFlag70 () {
            return flag70;
        }

        @Override
        public boolean isFlag31 () {
            return flag31;
        }

        @Override
        public boolean isFlag26 () {
            return flag26;
        }

        @Override
        public boolean isFlag82 () {
            return flag82;
        }

        @Override
        public boolean isFlag102 () {
            return flag102;
        }

        @Override
        public boolean isFlag17 () {
            return flag17;
        }

        @Override
        public boolean isFlag15 () {
            return flag15;
        }

        @Override
        public boolean isFlag49 () {
            return flag49;
        }

        @Override
        public boolean isFlag103 () {
            return flag103;
        }

        @Override
        public boolean isFlag101 () {
            return flag101;
        }

        @Override
        public boolean isFlag22 () {
            return flag22;
        }

        @Override
        public boolean isFlag41 () {
            return flag41;
        }

        @Override
        public boolean isFlag9 () {
            return flag9;
        }

        @Override
        public boolean isFlag23 () {
            return flag23;
        }

        @Override
        public boolean isFlag19 () {
            return flag19;
        }

        @Override
        public boolean isFlag30 () {
            return flag30;
        }

        @Override
        public boolean isFlag28 () {
            return flag28;
        }

        @Override
        public boolean isFlag36 () {
            return flag36;
        }

        @Override
        public boolean isFlag29 () {
            return flag29;
        }

        @Override
        public boolean isFlag40 () {
            return flag40;
        }

        @Override
        public boolean isFlag37 () {
            return flag37;
        }

        @Override
        public boolean isFlag38 () {
            return flag38;
        }

        @Override
        public boolean isFlag39 () {
            return flag39;
        }

        @Override
        public boolean isFlag105 () {
            return flag105;
        }

}
