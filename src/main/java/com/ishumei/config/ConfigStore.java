/*
 * Holds a flat set of configuration values, each field tagged through @ConfigField with a short
 * string key, plus one ConfigItemEditor built for ConfigKeys.Store.ROOT. The setters are the write
 * path: each assigns its argument to one field and then passes that field's key to
 * editor.markChanged, so the editor learns the key but is never handed the value. The only read
 * from the editor is refresh, which may copy editor.getValue() into text118. The class itself
 * exposes no getters. Each setter restates its key as a literal, so changing a key means editing
 * the annotation and the matching markChanged call together.
 */
package com.ishumei.config;

import android.text.TextUtils;

import com.ishumei.storage.ConfigItemEditor;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Configuration values bound to short keys; each setter tells the editor which key it changed.
 */
public class ConfigStore {

   /**
    * Keys a1 through a8 hold plain strings with no initializer, so each reads null until its
    * setter runs.
    */
   @ConfigField(key = "a1")
   private String text1;
   @ConfigField(key = "a2")
   private String text2;
   @ConfigField(key = "a3")
   private String text3;
   @ConfigField(key = "a4")
   private String text4;
   @ConfigField(key = "a5")
   private String text5;
   @ConfigField(key = "a6")
   private String text6;
   @ConfigField(key = "a7")
   private String text7;
   @ConfigField(key = "a8")
   private String text8;
   /**
    * A boxed Long, so null is both the starting state and a value the setter will accept;
    * setLongValue9 is public, so code outside the package can change it too.
    */
   @ConfigField(key = "a9")
   private Long longValue9;

   /**
    * Declared ahead of a10 and the editor; declaration order does not follow key numbering, and no
    * method in this class relies on that order.
    */
   @ConfigField(key = "a20")
   private String text20;

   // Records the keys changed through the setters below
   @ConfigField(key = "")
   private ConfigItemEditor editor = ConfigItemEditor.of(ConfigKeys.Store.ROOT);


   @ConfigField(key = "a10")
   private String text10;
   @ConfigField(key = "a11")
   private String text11;

   @ConfigField(key = "a15")
   private String text15;

   /**
    * List, map and set fields keep the exact reference the setter received, so a caller that later
    * mutates that collection changes the stored content without any new markChanged call.
    */
   @ConfigField(key = "a17")
   private List<String> list17;
   @ConfigField(key = "a18")
   private Map<String, String> map18;
   @ConfigField(key = "a19")
   private String text19;

   @ConfigField(key = "a21")
   private String text21;
   @ConfigField(key = "a22")
   private String text22;
   @ConfigField(key = "a23")
   private String text23;
   @ConfigField(key = "a24")
   private String text24;
   @ConfigField(key = "a25")
   private String text25;

   @ConfigField(key = "a27")
   private List<String> list27;
   @ConfigField(key = "a29")
   private String text29;
   @ConfigField(key = "a30")
   private String text30;


   @ConfigField(key = "a31")
   private String text31;
   @ConfigField(key = "a32")
   private Integer intValue32;

   @ConfigField(key = "a33")
   private String text33;
   @ConfigField(key = "a34")
   private Integer intValue34;
   @ConfigField(key = "a36")
   private String text36;
   @ConfigField(key = "a37")
   private Integer intValue37;
   @ConfigField(key = "a38")
   private String text38;

   @ConfigField(key = "a39")
   private String text39;
   @ConfigField(key = "a40")
   private Long longValue40;

   @ConfigField(key = "a44")
   private String text44;
   @ConfigField(key = "a45")
   private String text45;
   @ConfigField(key = "a46")
   private Map<String, String> map46;
   @ConfigField(key = "a47")
   private List<String> list47;
   @ConfigField(key = "a48")
   private Long longValue48;
   @ConfigField(key = "a49")
   private String text49;
   @ConfigField(key = "a50")
   private Map<String, String> map50;

   /**
    * Values are typed as Object, so nothing in this class checks what kind of entry sits under
    * each map key.
    */
   @ConfigField(key = "a52")
   private Map<String, Object> objectMap52;
   @ConfigField(key = "a53")
   private Map<String, Object> objectMap53;
   @ConfigField(key = "a54")
   private String text54;
   @ConfigField(key = "a55")
   private String text55;
   @ConfigField(key = "a56")
   private String text56;
   @ConfigField(key = "a57")
   private Integer intValue57;
   @ConfigField(key = "a60")
   private String text60;
   @ConfigField(key = "a62")
   private String text62;
   @ConfigField(key = "a63")
   private List<String> list63;
   @ConfigField(key = "a64")
   private Map<String, Object> objectMap64;
   @ConfigField(key = "a65")
   private Long longValue65;
   @ConfigField(key = "a66")
   private Map<String, String> map66;
   @ConfigField(key = "a67")
   private Map<String, String> map67;
   @ConfigField(key = "a68")
   private List<String> list68;
   @ConfigField(key = "a69")
   private Long longValue69;
   @ConfigField(key = "a70")
   private Long longValue70;

   @ConfigField(key = "a71")
   private Long longValue71;
   @ConfigField(key = "a72")
   private Map<String, Integer> intMap72;
   @ConfigField(key = "a73")
   private Integer intValue73;
   @ConfigField(key = "a74")
   private Integer intValue74;
   @ConfigField(key = "a75")
   private Integer intValue75;
   @ConfigField(key = "a76")
   private String text76;
   @ConfigField(key = "a77")
   private Map<String, Object> objectMap77;
   /**
    * The element type is Object, so any mix of element kinds can be stored here without a check.
    */
   @ConfigField(key = "a78")
   private Set<Object> set78;
   @ConfigField(key = "a79")
   private String text79;
   @ConfigField(key = "a80")
   private String text80;
   @ConfigField(key = "a83")
   private String text83;
   @ConfigField(key = "a84")
   private String text84;
   @ConfigField(key = "a85")
   private Set<String> stringSet85;
   @ConfigField(key = "a86")
   private String text86;
   @ConfigField(key = "a88")
   private String text88;
   @ConfigField(key = "a90")
   private Integer intValue90;
   @ConfigField(key = "a92")
   private String text92;
   @ConfigField(key = "a93")
   private Integer intValue93;
   @ConfigField(key = "a95")
   private Integer intValue95;
   @ConfigField(key = "a96")
   private String text96;
     @ConfigField(key = "a97")
     private String text97;
   @ConfigField(key = "a98")
   private String text98;
   @ConfigField(key = "a99")
   private String text99;
   @ConfigField(key = "a100")
   private String text100;
   @ConfigField(key = "a101")
   private String text101;
   @ConfigField(key = "a102")
   private List<String> list102;
   @ConfigField(key = "a103")
   private String text103;
   @ConfigField(key = "a105")
   private Map<String, Object> objectMap105;
   @ConfigField(key = "a107")
   private Map<String, Object> objectMap107;
   @ConfigField(key = "a108")
   private String text108;
     @ConfigField(key = "a109")
     private String text109;
     @ConfigField(key = "a110")
     private String text110;
     @ConfigField(key = "a111")
   private String text111;
   /**
    * Primitive int, so it starts at 0 and can never hold null; after any call to setNumber113 it
    * no longer reads 0.
    */
   @ConfigField(key = "a113")
   private int number113;
   @ConfigField(key = "a114")
   private List<String> list114;
   @ConfigField(key = "a115")
   private List<String> list115;
     @ConfigField(key = "a116")
   private Map<String, Object> objectMap116;
   /**
    * Primitive boolean, so it reads false until setFlag117 is called with true.
    */
   @ConfigField(key = "a117")
   private boolean flag117;
   /**
    * No setter exists for text118; refresh is the only method in this class that writes it, and
    * that write does not call markChanged.
    */
   @ConfigField(key = "a118")
   private String text118;
   /**
    * Only the outer map is replaced by setFloatMap119; the inner per-key maps are shared with the
    * caller in the same way, so changes inside them also bypass markChanged.
    */
   @ConfigField(key = "a119")
   private Map<String, Map<String, Float>> floatMap119;
   @ConfigField(key = "a120")
   private Map<String, Long> longMap120;
   /**
    * Primitive int starting at 0; unlike number113, its setter stores whatever value is passed.
    */
   @ConfigField(key = "a121")
   private int number121;
   @ConfigField(key = "a122")
   private String text122;
   @ConfigField(key = "a123")
   private Map<String, Integer> intMap123;

   /**
    * Private, so only code inside this class can call it; it follows the same assign-then-report
    * order as the package and public setters.
    */
   private void setText21(String text21) {
      this.text21 = text21;
      // This literal has to match the @ConfigField key on the field just assigned; the compiler
      // does not check that link, so a typo would report a different key than the one written.
      this.editor.markChanged("a21");
   }

   /**
    * Boxed Long, so setLongValue65(null) stores null and still reports a65.
    */
   private void setLongValue65(Long longValue65) {
      this.longValue65 = longValue65;
      this.editor.markChanged("a65");
   }

   private void setMap66(Map<String, String> map66) {
      this.map66 = map66;
      this.editor.markChanged("a66");
   }

   // Takes the editor's value for a118 when it has a non-empty one
   public final void refresh() {
      // TextUtils.isEmpty treats both null and a zero-length string as empty, so either case
      // leaves text118 as it was; for example, a null from getValue() keeps the earlier text118.
      if (!TextUtils.isEmpty(this.editor.getValue())) {
         // getValue() is called a second time for the assignment, so the stored string is what
         // this second call returns, not the one just tested.
         this.text118 = this.editor.getValue();
      }

   }

   // Always stores 1, whatever is passed
   public final void setNumber113(int number113) {
      // Because the argument is ignored, setNumber113(0) and setNumber113(5) both leave 1 in the
      // field and both still report a113.
      this.number113 = 1;
      // markChanged runs on every call with no comparison against the previous value, so a
      // repeated call reports a113 again even though the field already held 1.
      this.editor.markChanged("a113");
   }

   /**
    * The parameter is a boxed Integer, so null is accepted, stored as is, and a90 is still
    * reported.
    */
   final void setIntValue90(Integer intValue90) {
      this.intValue90 = intValue90;
      this.editor.markChanged("a90");
   }

   public final void setLongValue9(Long longValue9) {
      this.longValue9 = longValue9;
      this.editor.markChanged("a9");
   }

   final void setText99(String text99) {
      this.text99 = text99;
      this.editor.markChanged("a99");
   }

   /**
    * The list is stored by reference; passing the same list again reports a102 again even if its
    * contents did not change.
    */
   final void setList102(List<String> list102) {
      this.list102 = list102;
      this.editor.markChanged("a102");
   }

   final void setMap18(Map<String, String> map18) {
      this.map18 = map18;
      this.editor.markChanged("a18");
   }

   final void setStringSet85(Set<String> stringSet85) {
      this.stringSet85 = stringSet85;
      this.editor.markChanged("a85");
   }

   /**
    * Any boolean is accepted; setFlag117(false) on a fresh store keeps the value false yet still
    * reports a117.
    */
   public final void setFlag117(boolean flag117) {
      this.flag117 = flag117;
      this.editor.markChanged("a117");
   }

   final void setIntValue95(Integer intValue95) {
      this.intValue95 = intValue95;
      this.editor.markChanged("a95");
   }

   final void setLongValue48(Long longValue48) {
      this.longValue48 = longValue48;
      this.editor.markChanged("a48");
   }

   final void setText101(String text101) {
      this.text101 = text101;
      this.editor.markChanged("a101");
   }

   final void setList27(List<String> list27) {
      this.list27 = list27;
      this.editor.markChanged("a27");
   }

   final void setMap50(Map<String, String> map50) {
      this.map50 = map50;
      this.editor.markChanged("a50");
   }

   /**
    * No range check is made; any Integer, including negatives and null, is stored for a32.
    */
   final void setIntValue32(Integer intValue32) {
      this.intValue32 = intValue32;
      this.editor.markChanged("a32");
   }

   public final void setLongValue69(Long longValue69) {
      this.longValue69 = longValue69;
      this.editor.markChanged("a69");
   }

   final void setText96(String text96) {
      this.text96 = text96;
      this.editor.markChanged("a96");
   }

   final void setList47(List<String> list47) {
      this.list47 = list47;
      this.editor.markChanged("a47");
   }

   final void setObjectMap52(Map<String, Object> objectMap52) {
      this.objectMap52 = objectMap52;
      this.editor.markChanged("a52");
   }

   /**
    * Unlike setNumber113, this stores the argument unchanged; for example, setNumber121(7) leaves
    * 7 in number121 and reports a121.
    */
   public final void setNumber121(int number121) {
      this.number121 = number121;
      this.editor.markChanged("a121");
   }

   final void setIntValue93(Integer intValue93) {
      this.intValue93 = intValue93;
      this.editor.markChanged("a93");
   }

   final void setLongValue40(Long longValue40) {
      this.longValue40 = longValue40;
      this.editor.markChanged("a40");
   }

   final void setText100(String text100) {
      this.text100 = text100;
      this.editor.markChanged("a100");
   }

   public final void setList17(List<String> list17) {
      this.list17 = list17;
      this.editor.markChanged("a17");
   }

   final void setMap46(Map<String, String> map46) {
      this.map46 = map46;
      this.editor.markChanged("a46");
   }

   /**
    * Stores the Set<Object> reference as given; null is accepted and reported like any other
    * value.
    */
   final void setSet78(Set<Object> set78) {
      this.set78 = set78;
      this.editor.markChanged("a78");
   }

   final void setIntValue34(Integer intValue34) {
      this.intValue34 = intValue34;
      this.editor.markChanged("a34");
   }

   public final void setLongValue70(Long longValue70) {
      this.longValue70 = longValue70;
      this.editor.markChanged("a70");
   }

   final void setText97(String text97) {
      this.text97 = text97;
      this.editor.markChanged("a97");
   }

   final void setList63(List<String> list63) {
      this.list63 = list63;
      this.editor.markChanged("a63");
   }

   final void setObjectMap53(Map<String, Object> objectMap53) {
      this.objectMap53 = objectMap53;
      this.editor.markChanged("a53");
   }

   final void setIntValue57(Integer intValue57) {
      this.intValue57 = intValue57;
      this.editor.markChanged("a57");
   }

   final void setText92(String text92) {
      this.text92 = text92;
      this.editor.markChanged("a92");
   }

   public final void setList114(List<String> list114) {
      this.list114 = list114;
      this.editor.markChanged("a114");
   }

   final void setMap67(Map<String, String> map67) {
      this.map67 = map67;
      this.editor.markChanged("a67");
   }

   final void setIntValue73(Integer intValue73) {
      this.intValue73 = intValue73;
      this.editor.markChanged("a73");
   }

   final void setText88(String text88) {
      this.text88 = text88;
      this.editor.markChanged("a88");
   }

   public final void setList115(List<String> list115) {
      this.list115 = list115;
      this.editor.markChanged("a115");
   }

   /**
    * Map values are boxed Integers, so entries mapped to null can be present in the stored map.
    */
   final void setIntMap72(Map<String, Integer> intMap72) {
      this.intMap72 = intMap72;
      this.editor.markChanged("a72");
   }

   final void setIntValue37(Integer intValue37) {
      this.intValue37 = intValue37;
      this.editor.markChanged("a37");
   }

   public final void setLongValue71(Long longValue71) {
      this.longValue71 = longValue71;
      this.editor.markChanged("a71");
   }

   final void setText98(String text98) {
      this.text98 = text98;
      this.editor.markChanged("a98");
   }

   final void setList68(List<String> list68) {
      this.list68 = list68;
      this.editor.markChanged("a68");
   }

   final void setObjectMap64(Map<String, Object> objectMap64) {
      this.objectMap64 = objectMap64;
      this.editor.markChanged("a64");
   }

   final void setText36(String text36) {
      this.text36 = text36;
      this.editor.markChanged("a36");
   }

   public final void setText44(String text44) {
      this.text44 = text44;
      this.editor.markChanged("a44");
   }

   final void setText39(String text39) {
      this.text39 = text39;
      this.editor.markChanged("a39");
   }

   final void setText30(String text30) {
      this.text30 = text30;
      this.editor.markChanged("a30");
   }

   final void setText23(String text23) {
      this.text23 = text23;
      this.editor.markChanged("a23");
   }

   final void setText7(String text7) {
      this.text7 = text7;
      this.editor.markChanged("a7");
   }

   /**
    * Public setter; a null or empty string is stored as given, with none of the emptiness check
    * that refresh applies.
    */
   public final void setText60(String text60) {
      this.text60 = text60;
      this.editor.markChanged("a60");
   }

   final void setText45(String text45) {
      this.text45 = text45;
      this.editor.markChanged("a45");
   }

   final void setIntValue75(Integer intValue75) {
      this.intValue75 = intValue75;
      this.editor.markChanged("a75");
   }

   final void setText84(String text84) {
      this.text84 = text84;
      this.editor.markChanged("a84");
   }

   final void setObjectMap105(Map<String, Object> objectMap105) {
      this.objectMap105 = objectMap105;
      this.editor.markChanged("a105");
   }

   final void setText83(String text83) {
      this.text83 = text83;
      this.editor.markChanged("a83");
   }

   final void setObjectMap107(Map<String, Object> objectMap107) {
      this.objectMap107 = objectMap107;
      this.editor.markChanged("a107");
   }

   final void setText80(String text80) {
      this.text80 = text80;
      this.editor.markChanged("a80");
   }

   /**
    * The map's Object values pass through unchecked, and only replacing the whole map through this
    * setter reports a116.
    */
   public final void setObjectMap116(Map<String, Object> objectMap116) {
      this.objectMap116 = objectMap116;
      this.editor.markChanged("a116");
   }

   final void setText1(String text1) {
      this.text1 = text1;
      this.editor.markChanged("a1");
   }

   /**
    * Replaces the nested map wholesale; a caller who wants a116-style per-entry updates must still
    * pass a complete outer map, since only the key a119 is reported.
    */
   public final void setFloatMap119(Map<String, Map<String, Float>> floatMap119) {
      this.floatMap119 = floatMap119;
      this.editor.markChanged("a119");
   }

   final void setText2(String text2) {
      this.text2 = text2;
      this.editor.markChanged("a2");
   }

   /**
    * Map values are boxed Longs; the map reference is kept as given and a120 is reported after the
    * assignment.
    */
   public final void setLongMap120(Map<String, Long> longMap120) {
      this.longMap120 = longMap120;
      this.editor.markChanged("a120");
   }

   final void setText3(String text3) {
      this.text3 = text3;
      this.editor.markChanged("a3");
   }

   /**
    * Same pattern for a123: the caller's map is kept, not copied, so later edits to it show up
    * here without a report.
    */
   public final void setIntMap123(Map<String, Integer> intMap123) {
      this.intMap123 = intMap123;
      this.editor.markChanged("a123");
   }

   final void setIntValue74(Integer intValue74) {
      this.intValue74 = intValue74;
      this.editor.markChanged("a74");
   }

   public final void setText86(String text86) {
      this.text86 = text86;
      this.editor.markChanged("a86");
   }

   final void setObjectMap77(Map<String, Object> objectMap77) {
      this.objectMap77 = objectMap77;
      this.editor.markChanged("a77");
   }

   final void setText31(String text31) {
      this.text31 = text31;
      this.editor.markChanged("a31");
   }

   final void setText33(String text33) {
      this.text33 = text33;
      this.editor.markChanged("a33");
   }

   final void setText38(String text38) {
      this.text38 = text38;
      this.editor.markChanged("a38");
   }

   final void setText5(String text5) {
      this.text5 = text5;
      this.editor.markChanged("a5");
   }

   final void setText8(String text8) {
      this.text8 = text8;
      this.editor.markChanged("a8");
   }

   final void setText10(String text10) {
      this.text10 = text10;
      this.editor.markChanged("a10");
   }

   /**
    * Public, unlike the neighbouring text setters for a1 to a8, so code outside the package can
    * change a6.
    */
   public final void setText6(String text6) {
      this.text6 = text6;
      this.editor.markChanged("a6");
   }

   final void setText24(String text24) {
      this.text24 = text24;
      this.editor.markChanged("a24");
   }

   final void setText29(String text29) {
      this.text29 = text29;
      this.editor.markChanged("a29");
   }

   final void setText11(String text11) {
      this.text11 = text11;
      this.editor.markChanged("a11");
   }

   final void setText15(String text15) {
      this.text15 = text15;
      this.editor.markChanged("a15");
   }

   final void setText22(String text22) {
      this.text22 = text22;
      this.editor.markChanged("a22");
   }

   final void setText19(String text19) {
      this.text19 = text19;
      this.editor.markChanged("a19");
   }

   final void setText20(String text20) {
      this.text20 = text20;
      this.editor.markChanged("a20");
   }

   final void setText4(String text4) {
      this.text4 = text4;
      this.editor.markChanged("a4");
   }

   final void setText49(String text49) {
      this.text49 = text49;
      this.editor.markChanged("a49");
   }

   final void setText55(String text55) {
      this.text55 = text55;
      this.editor.markChanged("a55");
   }

   final void setText56(String text56) {
      this.text56 = text56;
      this.editor.markChanged("a56");
   }

   final void setText54(String text54) {
      this.text54 = text54;
      this.editor.markChanged("a54");
   }

   /**
    * Public setter; no check of the string is made before a103 is reported.
    */
   public final void setText103(String text103) {
      this.text103 = text103;
      this.editor.markChanged("a103");
   }

   public final void setText108(String text108) {
      this.text108 = text108;
      this.editor.markChanged("a108");
   }

   final void setText62(String text62) {
      this.text62 = text62;
      this.editor.markChanged("a62");
   }

   final void setText79(String text79) {
      this.text79 = text79;
      this.editor.markChanged("a79");
   }

   final void setText25(String text25) {
      this.text25 = text25;
      this.editor.markChanged("a25");
   }

   final void setText76(String text76) {
      this.text76 = text76;
      this.editor.markChanged("a76");
   }

   /**
    * a109, a110 and a111 each have a public setter with the same assign-then-report steps.
    */
   public final void setText109(String text109) {
      this.text109 = text109;
      this.editor.markChanged("a109");
   }

   public final void setText110(String text110) {
      this.text110 = text110;
      this.editor.markChanged("a110");
   }

   public final void setText111(String text111) {
      this.text111 = text111;
      this.editor.markChanged("a111");
   }

   /**
    * As in every setter here, the field is written before markChanged is called, so by the time
    * the editor is told about a122 the field already holds the new value.
    */
   public final void setText122(String text122) {
      this.text122 = text122;
      this.editor.markChanged("a122");
   }
}
