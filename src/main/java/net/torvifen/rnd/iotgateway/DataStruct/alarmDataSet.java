/*
 * Holds one record of 120 numbered readings: positions 1 to 100 are double and 101 to 120 are int,
 * alongside three int fields named dataname1 to dataname3. Values go in all at once through the
 * positional constructor or one at a time through the setDatavalueN methods, and come out through
 * the matching getDatavalueN getters. A caller that has a field's name only as a string can ask
 * getvalue for the reflective Field and read or write through it instead. Both routes reach the
 * same storage. The object keeps no other state and does no checking or synchronization, so every
 * value is stored exactly as passed.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

import java.lang.reflect.Field;

/**
 * The class is not final, and that matters for getvalue: it looks fields up on the runtime class,
 * so on an instance of a subclass these fields would not be found by name. Every field has package
 * access, so code in the same package can also read and write the fields directly, bypassing the
 * accessors.
 */
public class alarmDataSet {

	/**
	 * The three dataname fields are not among the constructor parameters and have no setters. They
	 * hold Java's default of 0 unless something writes them directly, for example through a Field
	 * obtained from getvalue.
	 */
	int dataname1 ;
	int dataname2 ;
	int dataname3 ;	

	/**
	 * Positions 1 to 100 are double. Each field name, with its number as suffix, is the exact
	 * string getvalue accepts. The suffix is also the position of the matching constructor
	 * argument, so datavalue12 receives the twelfth argument.
	 */
	double datavalue1 ;
	double datavalue2 ;
	double datavalue3 ;
	double datavalue4 ;
	double datavalue5 ;
	double datavalue6 ;
	double datavalue7 ;
	double datavalue8 ;
	double datavalue9 ;
	double datavalue10 ;
	double datavalue11 ;
	double datavalue12 ;
	double datavalue13 ;
	double datavalue14 ;
	double datavalue15 ;
	double datavalue16 ;
	double datavalue17 ;
	double datavalue18 ;
	double datavalue19 ;
	double datavalue20 ;
	double datavalue21 ;
	double datavalue22 ;
	double datavalue23 ;
	double datavalue24 ;
	double datavalue25  ;
	double datavalue26 ;
	double datavalue27 ;
	double datavalue28 ;
	double datavalue29 ;
	double datavalue30 ;
	double datavalue31 ;
	double datavalue32 ;
	double datavalue33 ;
	double datavalue34 ;
	double datavalue35 ;
	double datavalue36 ;
	double datavalue37 ;
	double datavalue38 ;
	double datavalue39 ;
	double datavalue40 ;
	double datavalue41 ;
	double datavalue42 ;
	double datavalue43 ;
	double datavalue44 ;
	double datavalue45 ;
	double datavalue46 ;
	double datavalue47 ;
	double datavalue48 ;
	double datavalue49 ;
	double datavalue50 ;
	double datavalue51 ;
	double datavalue52 ;
	double datavalue53 ;
	double datavalue54 ;
	double datavalue55 ;
	double datavalue56 ;
	double datavalue57 ;
	double datavalue58 ;
	double datavalue59 ;
	double datavalue60 ;
	double datavalue61 ;
	double datavalue62 ;
	double datavalue63 ;
	double datavalue64 ;
	double datavalue65 ;
	double datavalue66 ;
	double datavalue67 ;
	double datavalue68 ;
	double datavalue69 ;
	double datavalue70 ;
	
	/**
	 * The blank line above does not change the type: positions 71 to 100 are still double, and the
	 * switch to int comes only at 101.
	 */
	double datavalue71 ;
	double datavalue72 ;
	double datavalue73 ;
	double datavalue74 ;
	double datavalue75 ;
	double datavalue76 ;
	double datavalue77 ;
	double datavalue78 ;
	double datavalue79 ;
	double datavalue80 ;
	double datavalue81 ;
	double datavalue82 ;
	double datavalue83 ;
	double datavalue84 ;
	double datavalue85 ;
	double datavalue86 ;
	double datavalue87 ;
	double datavalue88 ;
	double datavalue89 ;
	double datavalue90 ;
	double datavalue91 ;
	double datavalue92 ;
	double datavalue93 ;
	double datavalue94 ;
	double datavalue95  ;
	double datavalue96 ;
	double datavalue97 ;
	double datavalue98 ;
	double datavalue99 ;
	double datavalue100 ;
	
	/**
	 * Positions 101 to 120 are int. Reading them through a Field with getDouble widens them, so 7
	 * becomes 7.0. Calling getInt on any of the double fields above throws
	 * IllegalArgumentException. Renaming or renumbering any field breaks callers that pass its
	 * name to getvalue, because the compiler does not check those strings.
	 */
	int datavalue101 ;
	int datavalue102 ;
	int datavalue103 ;
	int datavalue104  ;
	int datavalue105 ;
	int datavalue106 ;
	int datavalue107 ;
	int datavalue108 ;
	int datavalue109 ;
	int datavalue110 ;
	int datavalue111 ;
	int datavalue112 ;
	int datavalue113 ;
	int datavalue114 ;
	int datavalue115 ;
	int datavalue116 ;
	int datavalue117 ;
	int datavalue118  ;
	int datavalue119 ;
	int datavalue120 ;
	
	

	/**
	 * This is the only constructor, so every instance needs all 120 values in order. Arguments
	 * bind purely by position: the first 100 go to the double fields and the last 20 to the int
	 * fields. Swapping two arguments of the same type compiles without complaint. An int passed in
	 * one of the first 100 slots is widened to double silently, but a double passed in one of the
	 * last 20 slots is a compile error.
	 */
	public alarmDataSet(double datavalue1, double datavalue2, double datavalue3, double datavalue4,
			double datavalue5, double datavalue6, double datavalue7, double datavalue8, double datavalue9,
			double datavalue10, double datavalue11, double datavalue12, double datavalue13, double datavalue14,
			double datavalue15, double datavalue16, double datavalue17, double datavalue18, double datavalue19,
			double datavalue20, double datavalue21, double datavalue22, double datavalue23, double datavalue24,
			double datavalue25, double datavalue26, double datavalue27, double datavalue28, double datavalue29,
			double datavalue30, double datavalue31, double datavalue32, double datavalue33, double datavalue34,
			double datavalue35, double datavalue36, double datavalue37, double datavalue38, double datavalue39,
			double datavalue40, double datavalue41, double datavalue42, double datavalue43, double datavalue44,
			double datavalue45, double datavalue46, double datavalue47, double datavalue48, double datavalue49,
			double datavalue50, double datavalue51, double datavalue52, double datavalue53, double datavalue54,
			double datavalue55, double datavalue56, double datavalue57, double datavalue58, double datavalue59,
			double datavalue60, double datavalue61, double datavalue62, double datavalue63, double datavalue64,
			double datavalue65, double datavalue66, double datavalue67, double datavalue68, double datavalue69,
			double datavalue70, double datavalue71, double datavalue72, double datavalue73, double datavalue74,
			double datavalue75, double datavalue76, double datavalue77, double datavalue78, double datavalue79,
			double datavalue80, double datavalue81, double datavalue82, double datavalue83, double datavalue84,
			double datavalue85, double datavalue86, double datavalue87, double datavalue88, double datavalue89,
			double datavalue90, double datavalue91, double datavalue92, double datavalue93, double datavalue94,
			double datavalue95, double datavalue96, double datavalue97, double datavalue98, double datavalue99,
			double datavalue100, int datavalue101, int datavalue102, int datavalue103, int datavalue104,
			int datavalue105, int datavalue106, int datavalue107, int datavalue108, int datavalue109,
			int datavalue110, int datavalue111, int datavalue112, int datavalue113, int datavalue114,
			int datavalue115, int datavalue116, int datavalue117, int datavalue118, int datavalue119,
			int datavalue120) {
		// Calls Object's constructor, which would happen implicitly anyway. The assignments below
		// then replace the zero defaults field by field.
		super();
		// Each line copies the parameter into the field with the same name. The this prefix is
		// required because the parameter shadows the field, and without it the assignment would
		// write the parameter back to itself and leave the field at 0.
		this.datavalue1 = datavalue1;
		this.datavalue2 = datavalue2;
		this.datavalue3 = datavalue3;
		this.datavalue4 = datavalue4;
		this.datavalue5 = datavalue5;
		this.datavalue6 = datavalue6;
		this.datavalue7 = datavalue7;
		this.datavalue8 = datavalue8;
		this.datavalue9 = datavalue9;
		this.datavalue10 = datavalue10;
		this.datavalue11 = datavalue11;
		this.datavalue12 = datavalue12;
		this.datavalue13 = datavalue13;
		this.datavalue14 = datavalue14;
		this.datavalue15 = datavalue15;
		this.datavalue16 = datavalue16;
		this.datavalue17 = datavalue17;
		this.datavalue18 = datavalue18;
		this.datavalue19 = datavalue19;
		this.datavalue20 = datavalue20;
		this.datavalue21 = datavalue21;
		this.datavalue22 = datavalue22;
		this.datavalue23 = datavalue23;
		this.datavalue24 = datavalue24;
		this.datavalue25 = datavalue25;
		this.datavalue26 = datavalue26;
		this.datavalue27 = datavalue27;
		this.datavalue28 = datavalue28;
		this.datavalue29 = datavalue29;
		this.datavalue30 = datavalue30;
		this.datavalue31 = datavalue31;
		this.datavalue32 = datavalue32;
		this.datavalue33 = datavalue33;
		this.datavalue34 = datavalue34;
		this.datavalue35 = datavalue35;
		this.datavalue36 = datavalue36;
		this.datavalue37 = datavalue37;
		this.datavalue38 = datavalue38;
		this.datavalue39 = datavalue39;
		this.datavalue40 = datavalue40;
		this.datavalue41 = datavalue41;
		this.datavalue42 = datavalue42;
		this.datavalue43 = datavalue43;
		this.datavalue44 = datavalue44;
		this.datavalue45 = datavalue45;
		this.datavalue46 = datavalue46;
		this.datavalue47 = datavalue47;
		this.datavalue48 = datavalue48;
		this.datavalue49 = datavalue49;
		this.datavalue50 = datavalue50;
		this.datavalue51 = datavalue51;
		this.datavalue52 = datavalue52;
		this.datavalue53 = datavalue53;
		this.datavalue54 = datavalue54;
		this.datavalue55 = datavalue55;
		this.datavalue56 = datavalue56;
		this.datavalue57 = datavalue57;
		this.datavalue58 = datavalue58;
		this.datavalue59 = datavalue59;
		this.datavalue60 = datavalue60;
		this.datavalue61 = datavalue61;
		this.datavalue62 = datavalue62;
		this.datavalue63 = datavalue63;
		this.datavalue64 = datavalue64;
		this.datavalue65 = datavalue65;
		this.datavalue66 = datavalue66;
		this.datavalue67 = datavalue67;
		this.datavalue68 = datavalue68;
		this.datavalue69 = datavalue69;
		this.datavalue70 = datavalue70;
		this.datavalue71 = datavalue71;
		this.datavalue72 = datavalue72;
		this.datavalue73 = datavalue73;
		this.datavalue74 = datavalue74;
		this.datavalue75 = datavalue75;
		this.datavalue76 = datavalue76;
		this.datavalue77 = datavalue77;
		this.datavalue78 = datavalue78;
		this.datavalue79 = datavalue79;
		this.datavalue80 = datavalue80;
		this.datavalue81 = datavalue81;
		this.datavalue82 = datavalue82;
		this.datavalue83 = datavalue83;
		this.datavalue84 = datavalue84;
		this.datavalue85 = datavalue85;
		this.datavalue86 = datavalue86;
		this.datavalue87 = datavalue87;
		this.datavalue88 = datavalue88;
		this.datavalue89 = datavalue89;
		this.datavalue90 = datavalue90;
		this.datavalue91 = datavalue91;
		this.datavalue92 = datavalue92;
		this.datavalue93 = datavalue93;
		this.datavalue94 = datavalue94;
		this.datavalue95 = datavalue95;
		this.datavalue96 = datavalue96;
		this.datavalue97 = datavalue97;
		this.datavalue98 = datavalue98;
		this.datavalue99 = datavalue99;
		this.datavalue100 = datavalue100;
		// The int fields take the last twenty arguments, 101 to 120, with no range check, so any
		// int, including a negative one, is stored as given.
		this.datavalue101 = datavalue101;
		this.datavalue102 = datavalue102;
		this.datavalue103 = datavalue103;
		this.datavalue104 = datavalue104;
		this.datavalue105 = datavalue105;
		this.datavalue106 = datavalue106;
		this.datavalue107 = datavalue107;
		this.datavalue108 = datavalue108;
		this.datavalue109 = datavalue109;
		this.datavalue110 = datavalue110;
		this.datavalue111 = datavalue111;
		this.datavalue112 = datavalue112;
		this.datavalue113 = datavalue113;
		this.datavalue114 = datavalue114;
		this.datavalue115 = datavalue115;
		this.datavalue116 = datavalue116;
		this.datavalue117 = datavalue117;
		this.datavalue118 = datavalue118;
		this.datavalue119 = datavalue119;
		this.datavalue120 = datavalue120;
	}

	// Looks up one of this class's own fields by its name
	public Field getvalue(String datavalue) throws Exception{
		// getDeclaredField matches the name exactly and case-sensitively, and only against fields
		// declared on the runtime class. So "datavalue7" succeeds, while "Datavalue7" or
		// "datavalue121" throws NoSuchFieldException, and a null name throws NullPointerException.
		// Every such failure leaves through the throws Exception clause, so callers must catch or
		// declare it. The lookup runs again on each call, because nothing is cached.
		Field field = this.getClass().getDeclaredField(datavalue);
		// The fields are not public, so the Field is made accessible for callers in other packages.
		field.setAccessible(true);
		// Returns the Field description, not the stored number. The Field is not tied to this
		// instance, so the caller still has to pass an object to get, getDouble or getInt to read
		// a value.
		return field ;
	}
	
	/**
	 * The dataname fields have getters only. A different value can reach them only through the
	 * field itself, from the same package or via a Field from getvalue, so after plain
	 * construction this returns 0.
	 */
	public int getDataname1() {
		return dataname1;
	}

	
	/**
	 * Same pattern as getDataname1: reads the field without any computation and returns 0 unless
	 * it was written directly.
	 */
	public int getDataname2() {
		return dataname2;
	}

	
	/**
	 * dataname3 is the last of the name fields. The getters that follow read the datavalue fields,
	 * which are the ones the constructor fills.
	 */
	public int getDataname3() {
		return dataname3;
	}

	/**
	 * Each position has a getter and a setter with the same number, and both work on the field the
	 * constructor filled. A getter returns the current value, so after setDatavalue1(2.5) this
	 * returns 2.5 whatever was passed to the constructor.
	 */
	public double getDatavalue1() {
		return datavalue1;
	}

	/**
	 * Setters store any double unchecked, including NaN and the infinities, and return nothing.
	 * The caller cannot tell from the call whether the value differed from the previous one.
	 */
	public void setDatavalue1(double datavalue1) {
		this.datavalue1 = datavalue1;
	}

	public double getDatavalue2() {
		return datavalue2;
	}

	public void setDatavalue2(double datavalue2) {
		this.datavalue2 = datavalue2;
	}

	public double getDatavalue3() {
		return datavalue3;
	}

	public void setDatavalue3(double datavalue3) {
		this.datavalue3 = datavalue3;
	}

	public double getDatavalue4() {
		return datavalue4;
	}

	public void setDatavalue4(double datavalue4) {
		this.datavalue4 = datavalue4;
	}

	public double getDatavalue5() {
		return datavalue5;
	}

	public void setDatavalue5(double datavalue5) {
		this.datavalue5 = datavalue5;
	}

	public double getDatavalue6() {
		return datavalue6;
	}

	public void setDatavalue6(double datavalue6) {
		this.datavalue6 = datavalue6;
	}

	public double getDatavalue7() {
		return datavalue7;
	}

	public void setDatavalue7(double datavalue7) {
		this.datavalue7 = datavalue7;
	}

	public double getDatavalue8() {
		return datavalue8;
	}

	public void setDatavalue8(double datavalue8) {
		this.datavalue8 = datavalue8;
	}

	public double getDatavalue9() {
		return datavalue9;
	}

	public void setDatavalue9(double datavalue9) {
		this.datavalue9 = datavalue9;
	}

	/**
	 * From here the positions have two digits. The number in the method name matches the field
	 * suffix exactly with no zero padding, so position 10 is datavalue10, and that is the string
	 * getvalue expects.
	 */
	public double getDatavalue10() {
		return datavalue10;
	}

	public void setDatavalue10(double datavalue10) {
		this.datavalue10 = datavalue10;
	}

	public double getDatavalue11() {
		return datavalue11;
	}

	public void setDatavalue11(double datavalue11) {
		this.datavalue11 = datavalue11;
	}

	public double getDatavalue12() {
		return datavalue12;
	}

	public void setDatavalue12(double datavalue12) {
		this.datavalue12 = datavalue12;
	}

	public double getDatavalue13() {
		return datavalue13;
	}

	public void setDatavalue13(double datavalue13) {
		this.datavalue13 = datavalue13;
	}

	public double getDatavalue14() {
		return datavalue14;
	}

	public void setDatavalue14(double datavalue14) {
		this.datavalue14 = datavalue14;
	}

	public double getDatavalue15() {
		return datavalue15;
	}

	public void setDatavalue15(double datavalue15) {
		this.datavalue15 = datavalue15;
	}

	public double getDatavalue16() {
		return datavalue16;
	}

	public void setDatavalue16(double datavalue16) {
		this.datavalue16 = datavalue16;
	}

	public double getDatavalue17() {
		return datavalue17;
	}

	public void setDatavalue17(double datavalue17) {
		this.datavalue17 = datavalue17;
	}

	public double getDatavalue18() {
		return datavalue18;
	}

	public void setDatavalue18(double datavalue18) {
		this.datavalue18 = datavalue18;
	}

	public double getDatavalue19() {
		return datavalue19;
	}

	public void setDatavalue19(double datavalue19) {
		this.datavalue19 = datavalue19;
	}

	public double getDatavalue20() {
		return datavalue20;
	}

	public void setDatavalue20(double datavalue20) {
		this.datavalue20 = datavalue20;
	}

	public double getDatavalue21() {
		return datavalue21;
	}

	public void setDatavalue21(double datavalue21) {
		this.datavalue21 = datavalue21;
	}

	public double getDatavalue22() {
		return datavalue22;
	}

	public void setDatavalue22(double datavalue22) {
		this.datavalue22 = datavalue22;
	}

	public double getDatavalue23() {
		return datavalue23;
	}

	public void setDatavalue23(double datavalue23) {
		this.datavalue23 = datavalue23;
	}

	public double getDatavalue24() {
		return datavalue24;
	}

	public void setDatavalue24(double datavalue24) {
		this.datavalue24 = datavalue24;
	}

	public double getDatavalue25() {
		return datavalue25;
	}

	public void setDatavalue25(double datavalue25) {
		this.datavalue25 = datavalue25;
	}

	public double getDatavalue26() {
		return datavalue26;
	}

	public void setDatavalue26(double datavalue26) {
		this.datavalue26 = datavalue26;
	}

	public double getDatavalue27() {
		return datavalue27;
	}

	public void setDatavalue27(double datavalue27) {
		this.datavalue27 = datavalue27;
	}

	public double getDatavalue28() {
		return datavalue28;
	}

	public void setDatavalue28(double datavalue28) {
		this.datavalue28 = datavalue28;
	}

	public double getDatavalue29() {
		return datavalue29;
	}

	public void setDatavalue29(double datavalue29) {
		this.datavalue29 = datavalue29;
	}

	public double getDatavalue30() {
		return datavalue30;
	}

	public void setDatavalue30(double datavalue30) {
		this.datavalue30 = datavalue30;
	}

	public double getDatavalue31() {
		return datavalue31;
	}

	public void setDatavalue31(double datavalue31) {
		this.datavalue31 = datavalue31;
	}

	public double getDatavalue32() {
		return datavalue32;
	}

	public void setDatavalue32(double datavalue32) {
		this.datavalue32 = datavalue32;
	}

	public double getDatavalue33() {
		return datavalue33;
	}

	public void setDatavalue33(double datavalue33) {
		this.datavalue33 = datavalue33;
	}

	public double getDatavalue34() {
		return datavalue34;
	}

	public void setDatavalue34(double datavalue34) {
		this.datavalue34 = datavalue34;
	}

	public double getDatavalue35() {
		return datavalue35;
	}

	public void setDatavalue35(double datavalue35) {
		this.datavalue35 = datavalue35;
	}

	public double getDatavalue36() {
		return datavalue36;
	}

	public void setDatavalue36(double datavalue36) {
		this.datavalue36 = datavalue36;
	}

	public double getDatavalue37() {
		return datavalue37;
	}

	public void setDatavalue37(double datavalue37) {
		this.datavalue37 = datavalue37;
	}

	public double getDatavalue38() {
		return datavalue38;
	}

	public void setDatavalue38(double datavalue38) {
		this.datavalue38 = datavalue38;
	}

	public double getDatavalue39() {
		return datavalue39;
	}

	public void setDatavalue39(double datavalue39) {
		this.datavalue39 = datavalue39;
	}

	public double getDatavalue40() {
		return datavalue40;
	}

	public void setDatavalue40(double datavalue40) {
		this.datavalue40 = datavalue40;
	}

	public double getDatavalue41() {
		return datavalue41;
	}

	public void setDatavalue41(double datavalue41) {
		this.datavalue41 = datavalue41;
	}

	public double getDatavalue42() {
		return datavalue42;
	}

	public void setDatavalue42(double datavalue42) {
		this.datavalue42 = datavalue42;
	}

	public double getDatavalue43() {
		return datavalue43;
	}

	public void setDatavalue43(double datavalue43) {
		this.datavalue43 = datavalue43;
	}

	public double getDatavalue44() {
		return datavalue44;
	}

	public void setDatavalue44(double datavalue44) {
		this.datavalue44 = datavalue44;
	}

	public double getDatavalue45() {
		return datavalue45;
	}

	public void setDatavalue45(double datavalue45) {
		this.datavalue45 = datavalue45;
	}

	public double getDatavalue46() {
		return datavalue46;
	}

	public void setDatavalue46(double datavalue46) {
		this.datavalue46 = datavalue46;
	}

	public double getDatavalue47() {
		return datavalue47;
	}

	public void setDatavalue47(double datavalue47) {
		this.datavalue47 = datavalue47;
	}

	public double getDatavalue48() {
		return datavalue48;
	}

	public void setDatavalue48(double datavalue48) {
		this.datavalue48 = datavalue48;
	}

	public double getDatavalue49() {
		return datavalue49;
	}

	public void setDatavalue49(double datavalue49) {
		this.datavalue49 = datavalue49;
	}

	/**
	 * Like every double getter here, this returns the raw stored number with no rounding, scaling
	 * or unit conversion on the way out.
	 */
	public double getDatavalue50() {
		return datavalue50;
	}

	/**
	 * The fields are plain rather than volatile, and no method is synchronized. A value set on one
	 * thread is therefore only guaranteed visible to another thread through synchronization
	 * outside this class.
	 */
	public void setDatavalue50(double datavalue50) {
		this.datavalue50 = datavalue50;
	}

	public double getDatavalue51() {
		return datavalue51;
	}

	public void setDatavalue51(double datavalue51) {
		this.datavalue51 = datavalue51;
	}

	public double getDatavalue52() {
		return datavalue52;
	}

	public void setDatavalue52(double datavalue52) {
		this.datavalue52 = datavalue52;
	}

	public double getDatavalue53() {
		return datavalue53;
	}

	public void setDatavalue53(double datavalue53) {
		this.datavalue53 = datavalue53;
	}

	public double getDatavalue54() {
		return datavalue54;
	}

	public void setDatavalue54(double datavalue54) {
		this.datavalue54 = datavalue54;
	}

	public double getDatavalue55() {
		return datavalue55;
	}

	public void setDatavalue55(double datavalue55) {
		this.datavalue55 = datavalue55;
	}

	public double getDatavalue56() {
		return datavalue56;
	}

	public void setDatavalue56(double datavalue56) {
		this.datavalue56 = datavalue56;
	}

	public double getDatavalue57() {
		return datavalue57;
	}

	public void setDatavalue57(double datavalue57) {
		this.datavalue57 = datavalue57;
	}

	public double getDatavalue58() {
		return datavalue58;
	}

	public void setDatavalue58(double datavalue58) {
		this.datavalue58 = datavalue58;
	}

	public double getDatavalue59() {
		return datavalue59;
	}

	public void setDatavalue59(double datavalue59) {
		this.datavalue59 = datavalue59;
	}

	public double getDatavalue60() {
		return datavalue60;
	}

	public void setDatavalue60(double datavalue60) {
		this.datavalue60 = datavalue60;
	}

	public double getDatavalue61() {
		return datavalue61;
	}

	public void setDatavalue61(double datavalue61) {
		this.datavalue61 = datavalue61;
	}

	public double getDatavalue62() {
		return datavalue62;
	}

	public void setDatavalue62(double datavalue62) {
		this.datavalue62 = datavalue62;
	}

	public double getDatavalue63() {
		return datavalue63;
	}

	public void setDatavalue63(double datavalue63) {
		this.datavalue63 = datavalue63;
	}

	public double getDatavalue64() {
		return datavalue64;
	}

	public void setDatavalue64(double datavalue64) {
		this.datavalue64 = datavalue64;
	}

	public double getDatavalue65() {
		return datavalue65;
	}

	public void setDatavalue65(double datavalue65) {
		this.datavalue65 = datavalue65;
	}

	public double getDatavalue66() {
		return datavalue66;
	}

	public void setDatavalue66(double datavalue66) {
		this.datavalue66 = datavalue66;
	}

	public double getDatavalue67() {
		return datavalue67;
	}

	public void setDatavalue67(double datavalue67) {
		this.datavalue67 = datavalue67;
	}

	public double getDatavalue68() {
		return datavalue68;
	}

	public void setDatavalue68(double datavalue68) {
		this.datavalue68 = datavalue68;
	}

	public double getDatavalue69() {
		return datavalue69;
	}

	public void setDatavalue69(double datavalue69) {
		this.datavalue69 = datavalue69;
	}

	public double getDatavalue70() {
		return datavalue70;
	}

	public void setDatavalue70(double datavalue70) {
		this.datavalue70 = datavalue70;
	}

	public double getDatavalue71() {
		return datavalue71;
	}

	public void setDatavalue71(double datavalue71) {
		this.datavalue71 = datavalue71;
	}

	public double getDatavalue72() {
		return datavalue72;
	}

	public void setDatavalue72(double datavalue72) {
		this.datavalue72 = datavalue72;
	}

	public double getDatavalue73() {
		return datavalue73;
	}

	public void setDatavalue73(double datavalue73) {
		this.datavalue73 = datavalue73;
	}

	public double getDatavalue74() {
		return datavalue74;
	}

	public void setDatavalue74(double datavalue74) {
		this.datavalue74 = datavalue74;
	}

	public double getDatavalue75() {
		return datavalue75;
	}

	public void setDatavalue75(double datavalue75) {
		this.datavalue75 = datavalue75;
	}

	public double getDatavalue76() {
		return datavalue76;
	}

	public void setDatavalue76(double datavalue76) {
		this.datavalue76 = datavalue76;
	}

	public double getDatavalue77() {
		return datavalue77;
	}

	public void setDatavalue77(double datavalue77) {
		this.datavalue77 = datavalue77;
	}

	public double getDatavalue78() {
		return datavalue78;
	}

	public void setDatavalue78(double datavalue78) {
		this.datavalue78 = datavalue78;
	}

	public double getDatavalue79() {
		return datavalue79;
	}

	public void setDatavalue79(double datavalue79) {
		this.datavalue79 = datavalue79;
	}

	public double getDatavalue80() {
		return datavalue80;
	}

	public void setDatavalue80(double datavalue80) {
		this.datavalue80 = datavalue80;
	}

	public double getDatavalue81() {
		return datavalue81;
	}

	public void setDatavalue81(double datavalue81) {
		this.datavalue81 = datavalue81;
	}

	public double getDatavalue82() {
		return datavalue82;
	}

	public void setDatavalue82(double datavalue82) {
		this.datavalue82 = datavalue82;
	}

	public double getDatavalue83() {
		return datavalue83;
	}

	public void setDatavalue83(double datavalue83) {
		this.datavalue83 = datavalue83;
	}

	public double getDatavalue84() {
		return datavalue84;
	}

	public void setDatavalue84(double datavalue84) {
		this.datavalue84 = datavalue84;
	}

	public double getDatavalue85() {
		return datavalue85;
	}

	public void setDatavalue85(double datavalue85) {
		this.datavalue85 = datavalue85;
	}

	public double getDatavalue86() {
		return datavalue86;
	}

	public void setDatavalue86(double datavalue86) {
		this.datavalue86 = datavalue86;
	}

	public double getDatavalue87() {
		return datavalue87;
	}

	public void setDatavalue87(double datavalue87) {
		this.datavalue87 = datavalue87;
	}

	public double getDatavalue88() {
		return datavalue88;
	}

	public void setDatavalue88(double datavalue88) {
		this.datavalue88 = datavalue88;
	}

	public double getDatavalue89() {
		return datavalue89;
	}

	public void setDatavalue89(double datavalue89) {
		this.datavalue89 = datavalue89;
	}

	public double getDatavalue90() {
		return datavalue90;
	}

	public void setDatavalue90(double datavalue90) {
		this.datavalue90 = datavalue90;
	}

	public double getDatavalue91() {
		return datavalue91;
	}

	public void setDatavalue91(double datavalue91) {
		this.datavalue91 = datavalue91;
	}

	public double getDatavalue92() {
		return datavalue92;
	}

	public void setDatavalue92(double datavalue92) {
		this.datavalue92 = datavalue92;
	}

	public double getDatavalue93() {
		return datavalue93;
	}

	public void setDatavalue93(double datavalue93) {
		this.datavalue93 = datavalue93;
	}

	public double getDatavalue94() {
		return datavalue94;
	}

	public void setDatavalue94(double datavalue94) {
		this.datavalue94 = datavalue94;
	}

	public double getDatavalue95() {
		return datavalue95;
	}

	public void setDatavalue95(double datavalue95) {
		this.datavalue95 = datavalue95;
	}

	public double getDatavalue96() {
		return datavalue96;
	}

	public void setDatavalue96(double datavalue96) {
		this.datavalue96 = datavalue96;
	}

	public double getDatavalue97() {
		return datavalue97;
	}

	public void setDatavalue97(double datavalue97) {
		this.datavalue97 = datavalue97;
	}

	public double getDatavalue98() {
		return datavalue98;
	}

	public void setDatavalue98(double datavalue98) {
		this.datavalue98 = datavalue98;
	}

	public double getDatavalue99() {
		return datavalue99;
	}

	public void setDatavalue99(double datavalue99) {
		this.datavalue99 = datavalue99;
	}

	/**
	 * datavalue100 is the last double position. The getter after this pair is the first to return
	 * int.
	 */
	public double getDatavalue100() {
		return datavalue100;
	}

	public void setDatavalue100(double datavalue100) {
		this.datavalue100 = datavalue100;
	}

	/**
	 * From here the getters return int, so assigning the result to a double widens it without
	 * loss. Positions 101 to 120 correspond to constructor arguments 101 to 120.
	 */
	public int getDatavalue101() {
		return datavalue101;
	}

	/**
	 * The int setters accept the full int range. A long or double must be cast by the caller
	 * before the call, and a cast of 3.9 to int stores 3.
	 */
	public void setDatavalue101(int datavalue101) {
		this.datavalue101 = datavalue101;
	}

	public int getDatavalue102() {
		return datavalue102;
	}

	public void setDatavalue102(int datavalue102) {
		this.datavalue102 = datavalue102;
	}

	public int getDatavalue103() {
		return datavalue103;
	}

	public void setDatavalue103(int datavalue103) {
		this.datavalue103 = datavalue103;
	}

	public int getDatavalue104() {
		return datavalue104;
	}

	public void setDatavalue104(int datavalue104) {
		this.datavalue104 = datavalue104;
	}

	public int getDatavalue105() {
		return datavalue105;
	}

	public void setDatavalue105(int datavalue105) {
		this.datavalue105 = datavalue105;
	}

	public int getDatavalue106() {
		return datavalue106;
	}

	public void setDatavalue106(int datavalue106) {
		this.datavalue106 = datavalue106;
	}

	public int getDatavalue107() {
		return datavalue107;
	}

	public void setDatavalue107(int datavalue107) {
		this.datavalue107 = datavalue107;
	}

	public int getDatavalue108() {
		return datavalue108;
	}

	public void setDatavalue108(int datavalue108) {
		this.datavalue108 = datavalue108;
	}

	public int getDatavalue109() {
		return datavalue109;
	}

	public void setDatavalue109(int datavalue109) {
		this.datavalue109 = datavalue109;
	}

	public int getDatavalue110() {
		return datavalue110;
	}

	public void setDatavalue110(int datavalue110) {
		this.datavalue110 = datavalue110;
	}

	public int getDatavalue111() {
		return datavalue111;
	}

	public void setDatavalue111(int datavalue111) {
		this.datavalue111 = datavalue111;
	}

	public int getDatavalue112() {
		return datavalue112;
	}

	public void setDatavalue112(int datavalue112) {
		this.datavalue112 = datavalue112;
	}

	public int getDatavalue113() {
		return datavalue113;
	}

	public void setDatavalue113(int datavalue113) {
		this.datavalue113 = datavalue113;
	}

	public int getDatavalue114() {
		return datavalue114;
	}

	public void setDatavalue114(int datavalue114) {
		this.datavalue114 = datavalue114;
	}

	public int getDatavalue115() {
		return datavalue115;
	}

	public void setDatavalue115(int datavalue115) {
		this.datavalue115 = datavalue115;
	}

	public int getDatavalue116() {
		return datavalue116;
	}

	public void setDatavalue116(int datavalue116) {
		this.datavalue116 = datavalue116;
	}

	public int getDatavalue117() {
		return datavalue117;
	}

	public void setDatavalue117(int datavalue117) {
		this.datavalue117 = datavalue117;
	}

	public int getDatavalue118() {
		return datavalue118;
	}

	public void setDatavalue118(int datavalue118) {
		this.datavalue118 = datavalue118;
	}

	public int getDatavalue119() {
		return datavalue119;
	}

	public void setDatavalue119(int datavalue119) {
		this.datavalue119 = datavalue119;
	}

	/**
	 * datavalue120 is the highest position. Passing "datavalue121" to getvalue finds no field and
	 * throws NoSuchFieldException.
	 */
	public int getDatavalue120() {
		return datavalue120;
	}

	/**
	 * The constructor and these setters are the only code here that assigns the datavalue fields.
	 * Any other change comes from direct access in the same package or through a Field from
	 * getvalue.
	 */
	public void setDatavalue120(int datavalue120) {
		this.datavalue120 = datavalue120;
	}

	
	
	
}
