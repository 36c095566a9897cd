/*
 * Holds fixed numeric tables: a long run of named int constants followed by named int arrays, with
 * no methods and no state beyond these fields. The int fields are compile-time constants, so javac
 * copies their literal values into any class that reads them, and reading one of them does not
 * trigger initialization of this class. The arrays are built by this class's static initializer,
 * which runs the first time any array field is touched. Values repeat freely, both across
 * constants (ID_A3 and ID_A5 are both 2) and across arrays, so a value on its own never identifies
 * which field it came from.
 */
package app.resources;

/**
 * Being final with only static members, the class is used purely through its fields, and callers
 * share the single copy of each array held by the loaded class. Editing an int constant only
 * reaches other classes once they are recompiled, because their bytecode holds the literal rather
 * than a field read. Editing an array literal takes effect for every reader as soon as this class
 * itself is recompiled.
 */
public final class ResourceIds {
    /**
     * The names ending in 0 split into separate runs. ID_A0 to ID_E0 count 17 to 21, and ID_F0
     * jumps to 23. ID_L0 to ID_Z0 restart at 0 and climb to 14, and ID_l0 to ID_z0 count again
     * from 2 to 16. ID_a0 and ID_b0 give 20 and 21, so ID_a0 equals ID_D0 and ID_b0 equals ID_E0.
     */
    public static final int ID_A0 = 17;

    /**
     * The names ending in 3 also form restarting runs. ID_A3 through ID_G3 give 2, 3, 4, 6, 7, 8,
     * 9, with 5 skipped between ID_C3 and ID_D3. ID_I3 through ID_R3 restart at 0 and reach 9, and
     * ID_U3 restarts at 0 again. As a result ID_A3, ID_K3, ID_W3 and ID_b3 all equal 2.
     */
    public static final int ID_A3 = 2;

    /**
     * ID_A4 and ID_B4 give 3 and 4. The other names ending in 4 restart at 0 many times: ID_M4,
     * ID_S4, ID_h4, ID_k4, ID_o4, ID_s4 and ID_x4 are all 0. A value of this group by itself
     * therefore cannot tell which constant produced it.
     */
    public static final int ID_A4 = 3;

    /**
     * ID_A5 through ID_H5 climb from 2 to 9 with no gap, and ID_K5 through ID_O5 repeat 2 to 6.
     * ID_A5 and ID_K5 are therefore equal, so they cannot both label cases of one switch
     * statement, since javac rejects duplicate case constants.
     */
    public static final int ID_A5 = 2;

    /**
     * ID_A6 and ID_C6 are both 0, while ID_D6 through ID_Z6 climb by one from 1 to 23. ID_a6 and
     * ID_b6 then drop back to 8 and 9, the same values as ID_K6 and ID_L6.
     */
    public static final int ID_A6 = 0;

    /**
     * The names ending in 7 carry one count across both letter cases. ID_a7 is 24, and each
     * following lowercase letter adds one, up to ID_z7 at 49. ID_A7 through ID_J7 continue from 50
     * to 59. The count then skips 60 and 61 (ID_K7 is 62) and runs to ID_T7 at 71. ID_V7, ID_W7
     * and ID_X7 restart at 0, 1 and 2.
     */
    public static final int ID_A7 = 50;

    public static final int ID_B0 = 18;

    public static final int ID_B3 = 3;

    public static final int ID_B4 = 4;

    public static final int ID_B5 = 3;

    public static final int ID_B7 = 51;

    public static final int ID_C0 = 19;

    public static final int ID_C3 = 4;

    public static final int ID_C5 = 4;

    public static final int ID_C6 = 0;

    public static final int ID_C7 = 52;

    public static final int ID_D0 = 20;

    /**
     * ID_D1 and ID_E1 give 0 and 1, as do ID_G1 and ID_H1 (with ID_I1 at 2) and ID_Y1 and ID_Z1.
     * The lowercase run then counts from ID_a1 at 15 up to ID_w1 at 37, skips 38 so that ID_x1 is
     * 39, and ends with ID_z1 at 41.
     */
    public static final int ID_D1 = 0;

    public static final int ID_D3 = 6;

    public static final int ID_D5 = 5;

    public static final int ID_D6 = 1;

    public static final int ID_D7 = 53;

    public static final int ID_E0 = 21;

    public static final int ID_E1 = 1;

    public static final int ID_E3 = 7;

    public static final int ID_E5 = 6;

    public static final int ID_E6 = 2;

    public static final int ID_E7 = 54;

    /**
     * ID_F0 is 23 although ID_E0 is 21, so no constant of this uppercase run holds 22. Code that
     * expects consecutive names to differ by one breaks at this step.
     */
    public static final int ID_F0 = 23;

    public static final int ID_F3 = 8;

    public static final int ID_F5 = 7;

    public static final int ID_F6 = 3;

    public static final int ID_F7 = 55;

    /**
     * The names with no digit suffix run from ID_G to ID_Z as 0 to 19 in alphabet order. They then
     * restart: ID_l through ID_t give 0 to 8, and ID_w, ID_x and ID_y give 0 to 2. ID_G therefore
     * shares its value 0 with ID_l, ID_w and many suffixed constants.
     */
    public static final int ID_G = 0;

    public static final int ID_G1 = 0;

    public static final int ID_G3 = 9;

    public static final int ID_G5 = 8;

    public static final int ID_G6 = 4;

    public static final int ID_G7 = 56;

    public static final int ID_H = 1;

    public static final int ID_H1 = 1;

    public static final int ID_H5 = 9;

    public static final int ID_H6 = 5;

    public static final int ID_H7 = 57;

    public static final int ID_I = 2;

    public static final int ID_I1 = 2;

    public static final int ID_I3 = 0;

    public static final int ID_I6 = 6;

    public static final int ID_I7 = 58;

    public static final int ID_J = 3;

    public static final int ID_J3 = 1;

    public static final int ID_J6 = 7;

    public static final int ID_J7 = 59;

    public static final int ID_K = 4;

    public static final int ID_K3 = 2;

    public static final int ID_K5 = 2;

    public static final int ID_K6 = 8;

    public static final int ID_K7 = 62;

    public static final int ID_L = 5;

    public static final int ID_L0 = 0;

    public static final int ID_L3 = 3;

    public static final int ID_L5 = 3;

    public static final int ID_L6 = 9;

    public static final int ID_L7 = 63;

    public static final int ID_M = 6;

    public static final int ID_M0 = 1;

    public static final int ID_M3 = 4;

    public static final int ID_M4 = 0;

    public static final int ID_M5 = 4;

    public static final int ID_M6 = 10;

    public static final int ID_M7 = 64;

    public static final int ID_N = 7;

    public static final int ID_N0 = 2;

    public static final int ID_N3 = 5;

    public static final int ID_N4 = 1;

    public static final int ID_N5 = 5;

    public static final int ID_N6 = 11;

    public static final int ID_N7 = 65;

    public static final int ID_O = 8;

    public static final int ID_O0 = 3;

    public static final int ID_O3 = 6;

    public static final int ID_O4 = 2;

    public static final int ID_O5 = 6;

    public static final int ID_O6 = 12;

    public static final int ID_O7 = 66;

    public static final int ID_P = 9;

    public static final int ID_P0 = 4;

    public static final int ID_P3 = 7;

    public static final int ID_P4 = 3;

    public static final int ID_P6 = 13;

    public static final int ID_P7 = 67;

    public static final int ID_Q = 10;

    public static final int ID_Q0 = 5;

    public static final int ID_Q3 = 8;

    public static final int ID_Q4 = 4;

    public static final int ID_Q6 = 14;

    public static final int ID_Q7 = 68;

    public static final int ID_R = 11;

    public static final int ID_R0 = 6;

    public static final int ID_R3 = 9;

    public static final int ID_R6 = 15;

    public static final int ID_R7 = 69;

    public static final int ID_S = 12;

    public static final int ID_S0 = 7;

    /**
     * The names ending in 2 form several runs. ID_S2 to ID_X2 give 0 to 5, and ID_b2 to ID_n2 give
     * 0 to 12. ID_o2 and ID_p2 jump to 15 and 16, leaving 13 and 14 unused, and ID_w2 to ID_y2
     * give 0 to 2. ID_Z2 and ID_r2 each stand alone at 0.
     */
    public static final int ID_S2 = 0;

    /**
     * ID_S4 to ID_d4 count from 0 to 10, except that ID_Z4 and ID_a4 are both 7. The value 7
     * therefore appears twice in a row, and ID_b4 resumes at 8.
     */
    public static final int ID_S4 = 0;

    /**
     * ID_S5 to ID_f5 climb by one from 0 to 13, running straight from the uppercase to the
     * lowercase names (ID_Z5 is 7, ID_a5 is 8). ID_o5, ID_u5 and ID_y5 each restart at 0.
     */
    public static final int ID_S5 = 0;

    public static final int ID_S6 = 16;

    public static final int ID_S7 = 70;

    public static final int ID_T = 13;

    public static final int ID_T0 = 8;

    public static final int ID_T2 = 1;

    public static final int ID_T4 = 1;

    public static final int ID_T5 = 1;

    public static final int ID_T6 = 17;

    public static final int ID_T7 = 71;

    public static final int ID_U = 14;

    public static final int ID_U0 = 9;

    public static final int ID_U2 = 2;

    /**
     * ID_U3 through ID_Y3 give 0 to 4, but ID_Z3 is 6. So 5 is skipped at the end of this run, as
     * it is between ID_C3 and ID_D3.
     */
    public static final int ID_U3 = 0;

    public static final int ID_U4 = 2;

    public static final int ID_U5 = 2;

    public static final int ID_U6 = 18;

    public static final int ID_V = 15;

    public static final int ID_V0 = 10;

    public static final int ID_V2 = 3;

    public static final int ID_V3 = 1;

    public static final int ID_V4 = 3;

    public static final int ID_V5 = 3;

    public static final int ID_V6 = 19;

    public static final int ID_V7 = 0;

    public static final int ID_W = 16;

    public static final int ID_W0 = 11;

    public static final int ID_W2 = 4;

    public static final int ID_W3 = 2;

    public static final int ID_W4 = 4;

    public static final int ID_W5 = 4;

    public static final int ID_W6 = 20;

    public static final int ID_W7 = 1;

    public static final int ID_X = 17;

    public static final int ID_X0 = 12;

    public static final int ID_X2 = 5;

    public static final int ID_X3 = 3;

    public static final int ID_X4 = 5;

    public static final int ID_X5 = 5;

    public static final int ID_X6 = 21;

    public static final int ID_X7 = 2;

    public static final int ID_Y = 18;

    public static final int ID_Y0 = 13;

    public static final int ID_Y1 = 0;

    public static final int ID_Y3 = 4;

    public static final int ID_Y4 = 6;

    public static final int ID_Y5 = 6;

    public static final int ID_Y6 = 22;

    public static final int ID_Z = 19;

    public static final int ID_Z0 = 14;

    public static final int ID_Z1 = 1;

    public static final int ID_Z2 = 0;

    public static final int ID_Z3 = 6;

    public static final int ID_Z4 = 7;

    public static final int ID_Z5 = 7;

    public static final int ID_Z6 = 23;

    public static final int ID_a0 = 20;

    public static final int ID_a1 = 15;

    /**
     * The lowercase names ending in 3 count from ID_a3 at 1 to ID_p3 at 16. ID_q3 is then 19,
     * leaving 17 and 18 unused, and ID_r3 and ID_s3 follow at 20 and 21. ID_u3 to ID_x3 restart at
     * 0, and ID_z3 is 1.
     */
    public static final int ID_a3 = 1;

    public static final int ID_a4 = 7;

    public static final int ID_a5 = 8;

    public static final int ID_a6 = 8;

    public static final int ID_a7 = 24;

    public static final int ID_b0 = 21;

    public static final int ID_b1 = 16;

    public static final int ID_b2 = 0;

    public static final int ID_b3 = 2;

    public static final int ID_b4 = 8;

    public static final int ID_b5 = 9;

    public static final int ID_b6 = 9;

    public static final int ID_b7 = 25;

    public static final int ID_c1 = 17;

    public static final int ID_c2 = 1;

    public static final int ID_c3 = 3;

    public static final int ID_c4 = 9;

    public static final int ID_c5 = 10;

    public static final int ID_c7 = 26;

    public static final int ID_d1 = 18;

    public static final int ID_d2 = 2;

    public static final int ID_d3 = 4;

    public static final int ID_d4 = 10;

    public static final int ID_d5 = 11;

    public static final int ID_d7 = 27;

    public static final int ID_e1 = 19;

    public static final int ID_e2 = 3;

    public static final int ID_e3 = 5;

    public static final int ID_e5 = 12;

    public static final int ID_e7 = 28;

    public static final int ID_f0 = 0;

    public static final int ID_f1 = 20;

    public static final int ID_f2 = 4;

    public static final int ID_f3 = 6;

    public static final int ID_f5 = 13;

    public static final int ID_f7 = 29;

    public static final int ID_g0 = 1;

    public static final int ID_g1 = 21;

    public static final int ID_g2 = 5;

    public static final int ID_g3 = 7;

    public static final int ID_g7 = 30;

    public static final int ID_h0 = 2;

    public static final int ID_h1 = 22;

    public static final int ID_h2 = 6;

    public static final int ID_h3 = 8;

    public static final int ID_h4 = 0;

    public static final int ID_h7 = 31;

    public static final int ID_i1 = 23;

    public static final int ID_i2 = 7;

    public static final int ID_i3 = 9;

    public static final int ID_i4 = 1;

    public static final int ID_i7 = 32;

    public static final int ID_j0 = 0;

    public static final int ID_j1 = 24;

    public static final int ID_j2 = 8;

    public static final int ID_j3 = 10;

    public static final int ID_j7 = 33;

    public static final int ID_k0 = 1;

    public static final int ID_k1 = 25;

    public static final int ID_k2 = 9;

    public static final int ID_k3 = 11;

    public static final int ID_k4 = 0;

    public static final int ID_k7 = 34;

    public static final int ID_l = 0;

    public static final int ID_l0 = 2;

    public static final int ID_l1 = 26;

    public static final int ID_l2 = 10;

    public static final int ID_l3 = 12;

    public static final int ID_l4 = 1;

    public static final int ID_l7 = 35;

    public static final int ID_m = 1;

    public static final int ID_m0 = 3;

    public static final int ID_m1 = 27;

    public static final int ID_m2 = 11;

    public static final int ID_m3 = 13;

    /**
     * ID_m6 through ID_w6 count 0 to 10, then ID_x6 is 12 and ID_y6 is 14, so this run steps by
     * two at its end. ID_x6 equals ID_O6, and ID_y6 equals ID_Q6.
     */
    public static final int ID_m6 = 0;

    public static final int ID_m7 = 36;

    public static final int ID_n = 2;

    public static final int ID_n0 = 4;

    public static final int ID_n1 = 28;

    public static final int ID_n2 = 12;

    public static final int ID_n3 = 14;

    public static final int ID_n6 = 1;

    public static final int ID_n7 = 37;

    public static final int ID_o = 3;

    public static final int ID_o0 = 5;

    public static final int ID_o1 = 29;

    /**
     * ID_o2 and ID_o3 both hold 15, so names that share a letter can also share a value.
     */
    public static final int ID_o2 = 15;

    public static final int ID_o3 = 15;

    public static final int ID_o4 = 0;

    public static final int ID_o5 = 0;

    public static final int ID_o6 = 2;

    public static final int ID_o7 = 38;

    public static final int ID_p = 4;

    public static final int ID_p0 = 6;

    public static final int ID_p1 = 30;

    public static final int ID_p2 = 16;

    public static final int ID_p3 = 16;

    public static final int ID_p4 = 1;

    public static final int ID_p6 = 3;

    public static final int ID_p7 = 39;

    public static final int ID_q = 5;

    public static final int ID_q0 = 7;

    public static final int ID_q1 = 31;

    public static final int ID_q3 = 19;

    public static final int ID_q4 = 2;

    public static final int ID_q6 = 4;

    public static final int ID_q7 = 40;

    public static final int ID_r = 6;

    public static final int ID_r0 = 8;

    public static final int ID_r1 = 32;

    public static final int ID_r2 = 0;

    public static final int ID_r3 = 20;

    public static final int ID_r6 = 5;

    public static final int ID_r7 = 41;

    public static final int ID_s = 7;

    public static final int ID_s0 = 9;

    public static final int ID_s1 = 33;

    public static final int ID_s3 = 21;

    public static final int ID_s4 = 0;

    public static final int ID_s6 = 6;

    public static final int ID_s7 = 42;

    public static final int ID_t = 8;

    public static final int ID_t0 = 10;

    public static final int ID_t1 = 34;

    public static final int ID_t4 = 1;

    public static final int ID_t6 = 7;

    public static final int ID_t7 = 43;

    public static final int ID_u0 = 11;

    public static final int ID_u1 = 35;

    public static final int ID_u3 = 0;

    public static final int ID_u4 = 2;

    public static final int ID_u5 = 0;

    public static final int ID_u6 = 8;

    public static final int ID_u7 = 44;

    public static final int ID_v0 = 12;

    public static final int ID_v1 = 36;

    public static final int ID_v3 = 1;

    public static final int ID_v6 = 9;

    public static final int ID_v7 = 45;

    public static final int ID_w = 0;

    public static final int ID_w0 = 13;

    public static final int ID_w1 = 37;

    public static final int ID_w2 = 0;

    public static final int ID_w3 = 2;

    public static final int ID_w6 = 10;

    public static final int ID_w7 = 46;

    public static final int ID_x = 1;

    public static final int ID_x0 = 14;

    public static final int ID_x1 = 39;

    public static final int ID_x2 = 1;

    public static final int ID_x3 = 3;

    public static final int ID_x4 = 0;

    public static final int ID_x6 = 12;

    public static final int ID_x7 = 47;

    public static final int ID_y = 2;

    public static final int ID_y0 = 15;

    public static final int ID_y1 = 40;

    public static final int ID_y2 = 2;

    public static final int ID_y4 = 1;

    public static final int ID_y5 = 0;

    public static final int ID_y6 = 14;

    public static final int ID_y7 = 48;

    public static final int ID_z0 = 16;

    public static final int ID_z1 = 41;

    public static final int ID_z3 = 1;

    public static final int ID_z4 = 2;

    public static final int ID_z5 = 1;

    public static final int ID_z7 = 49;

    /**
     * Only the reference is final here: the 29 elements live in one shared array, and valid
     * indices run from 0 to 28. The contents stay as written only as long as no code stores into
     * the array, since every reader sees the same instance. The entries ascend, so
     * Arrays.binarySearch works on it; for example, 2130903449 is found at index 12.
     */
    public static final int[] STYLEABLE_a = new int[] {
  2130903111,  2130903118,  2130903119,  2130903354,  2130903355,
  2130903356,  2130903357,  2130903358,  2130903359,  2130903398,
  2130903417,  2130903418,  2130903449,  2130903567,  2130903575,
  2130903581,  2130903582,  2130903586,  2130903605,  2130903627,
  2130903750,  2130903878,  2130903927,  2130903934,  2130903935,
  2130904054,  2130904058,  2130904191,  2130904205 };

    /**
     * Single-element arrays such as this one and STYLEABLE_c accept only index 0; reading index 1
     * throws ArrayIndexOutOfBoundsException. Its one value, 16842931, also opens STYLEABLE_S1,
     * STYLEABLE_M2 and STYLEABLE_h5.
     */
    public static final int[] STYLEABLE_b = new int[] {
  16842931 };

    public static final int[] STYLEABLE_c = new int[] {
  16843071 };

    /**
     * An empty array: its length is 0, so a loop over it runs no iterations, and any indexed read
     * throws ArrayIndexOutOfBoundsException. STYLEABLE_z has the same empty contents but is a
     * separate object, so comparing the two with == gives false, while Arrays.equals gives true.
     */
    public static final int[] STYLEABLE_d = new int[] {  };

    /**
     * Five of its six values (2130903111, 2130903118, 2130903567, 2130904058, 2130904205) also
     * appear in STYLEABLE_a, but at other positions. For example, 2130903567 is at index 3 here
     * and at index 13 there, so an index only has meaning within its own array.
     */
    public static final int[] STYLEABLE_e = new int[] {
  2130903111,  2130903118,  2130903269,  2130903567,  2130904058,
  2130904205 };

    public static final int[] STYLEABLE_f = new int[] {
  2130903476,  2130903611 };

    /**
     * Mixes the two magnitudes seen throughout these arrays: one value near 16.8 million first,
     * then seven near 2.13 billion. Every literal stays below Integer.MAX_VALUE (2147483647), as
     * an int literal must for the file to compile.
     */
    public static final int[] STYLEABLE_g = new int[] {
  16842994,  2130903184,  2130903187,  2130903739,  2130903740,
  2130903874,  2130903998,  2130904006 };

    /**
     * Holds exactly the same six values, in the same order, as STYLEABLE_e6, but as a separate
     * array object. STYLEABLE_h == STYLEABLE_e6 is false while Arrays.equals on the two is true,
     * so code that compares these arrays needs content equality.
     */
    public static final int[] STYLEABLE_h = new int[] {
  16843036,  16843156,  16843157,  16843158,  16843532,
  16843533 };

    /**
     * Its second value, 16843161, is also the sole entry of STYLEABLE_f6 and the first entry of
     * STYLEABLE_j.
     */
    public static final int[] STYLEABLE_i = new int[] {
  16842960,  16843161 };

    public static final int[] STYLEABLE_j = new int[] {
  16843161,  16843849,  16843850,  16843851 };

    /**
     * Holds 9 entries. The value 2130903449 sits at index 3 here, at index 12 in STYLEABLE_a, and
     * is the only entry of STYLEABLE_V1.
     */
    public static final int[] STYLEABLE_k = new int[] {
  16842964,  16843919,  16844096,  2130903449,  2130903477,
  2130903728,  2130903729,  2130903730,  2130904044 };

    public static final int[] STYLEABLE_u = new int[] {
  2130904035,  2130904036,  2130904040,  2130904041 };

    public static final int[] STYLEABLE_v = new int[] {
  2130903724,  2130903725,  2130903726 };

    /**
     * Like STYLEABLE_d, this array has length 0, so the only safe access is a length check or an
     * enhanced for loop, which runs no iterations.
     */
    public static final int[] STYLEABLE_z = new int[] {  };

    public static final int[] STYLEABLE_A = new int[] {
  16843033,  2130904024,  2130904188,  2130904189 };

    public static final int[] STYLEABLE_B = new int[] {
  16843074,  2130904182,  2130904183,  2130904184 };

    public static final int[] STYLEABLE_C = new int[] {
  16842804,  16843117,  16843118,  16843119,  16843120,
  16843666,  16843667 };

    public static final int[] STYLEABLE_D = new int[] {
  16842804,  2130903105,  2130903106,  2130903107,  2130903108,
  2130903109,  2130903430,  2130903431,  2130903432,  2130903433,
  2130903435,  2130903436,  2130903437,  2130903438,  2130903453,
  2130903509,  2130903545,  2130903554,  2130903653,  2130903732,
  2130904101,  2130904156 };

    /**
     * The largest array here, with 127 entries (indices 0 to 126). A position cannot be computed
     * from a value by subtraction. For example, 2130903042 is at index 2, so subtraction would put
     * 2130903056 at index 16, but it sits at index 15 because 2130903055 is absent.
     */
    public static final int[] STYLEABLE_E = new int[] {
  16842839,  16842926,  2130903042,  2130903043,  2130903044,
  2130903045,  2130903046,  2130903047,  2130903048,  2130903049,
  2130903050,  2130903051,  2130903052,  2130903053,  2130903054,
  2130903056,  2130903057,  2130903058,  2130903059,  2130903060,
  2130903061,  2130903062,  2130903063,  2130903064,  2130903065,
  2130903066,  2130903067,  2130903068,  2130903069,  2130903070,
  2130903071,  2130903072,  2130903073,  2130903074,  2130903078,
  2130903083,  2130903084,  2130903085,  2130903086,  2130903103,
  2130903157,  2130903176,  2130903177,  2130903178,  2130903179,
  2130903180,  2130903189,  2130903190,  2130903216,  2130903227,
  2130903282,  2130903283,  2130903284,  2130903286,  2130903287,
  2130903288,  2130903289,  2130903314,  2130903316,  2130903338,
  2130903369,  2130903414,  2130903415,  2130903416,  2130903420,
  2130903425,  2130903442,  2130903443,  2130903446,  2130903447,
  2130903448,  2130903581,  2130903599,  2130903735,  2130903736,
  2130903737,  2130903738,  2130903741,  2130903742,  2130903743,
  2130903744,  2130903745,  2130903746,  2130903747,  2130903748,
  2130903749,  2130903904,  2130903905,  2130903906,  2130903926,
  2130903928,  2130903942,  2130903944,  2130903945,  2130903946,
  2130903971,  2130903972,  2130903973,  2130903974,  2130904016,
  2130904017,  2130904066,  2130904124,  2130904126,  2130904127,
  2130904128,  2130904130,  2130904131,  2130904132,  2130904133,
  2130904144,  2130904145,  2130904208,  2130904209,  2130904211,
  2130904212,  2130904248,  2130904262,  2130904263,  2130904264,
  2130904265,  2130904266,  2130904267,  2130904268,  2130904269,
  2130904270,  2130904271 };

    /**
     * Holds 22 entries. The run from 2130903122 to 2130903136 lacks 2130903127, so the entries
     * after that point sit one index lower than simple counting from 2130903122 would give.
     */
    public static final int[] STYLEABLE_F = new int[] {
  2130903112,  2130903122,  2130903123,  2130903124,  2130903125,
  2130903126,  2130903128,  2130903129,  2130903130,  2130903131,
  2130903132,  2130903133,  2130903134,  2130903135,  2130903136,
  2130903583,  2130903584,  2130903806,  2130903884,  2130903886,
  2130904246,  2130904247 };

    public static final int[] STYLEABLE_c0 = new int[] {
  16843065,  2130903572,  2130903606,  2130903818,  2130903991,
  2130903993,  2130904220,  2130904223,  2130904228 };

    public static final int[] STYLEABLE_d0 = new int[] {
  2130903082,  2130903120,  2130903449,  2130903495,  2130903496,
  2130903497,  2130903498,  2130903499,  2130903500,  2130903501,
  2130903576,  2130903814,  2130903877,  2130903897,  2130903899,
  2130903900,  2130903956 };

    public static final int[] STYLEABLE_e0 = new int[] {
  16843072,  2130903344,  2130903621 };

    /**
     * Holds 24 entries. Its indices 14 to 20 hold exactly the seven values of STYLEABLE_E2 in the
     * same order, starting at 2130903755.
     */
    public static final int[] STYLEABLE_i0 = new int[] {
  16843039,  16843040,  16843840,  2130903120,  2130903143,
  2130903144,  2130903145,  2130903146,  2130903147,  2130903149,
  2130903150,  2130903151,  2130903152,  2130903561,  2130903755,
  2130903756,  2130903757,  2130903897,  2130903899,  2130903900,
  2130903903,  2130903978,  2130903986,  2130903990 };

    public static final int[] STYLEABLE_G0 = new int[] {
  2130903087 };

    public static final int[] STYLEABLE_H0 = new int[] {
  2130903941,  2130903989 };

    public static final int[] STYLEABLE_I0 = new int[] {
  16843071,  16843072,  2130903193,  2130903194,  2130903195,
  2130903197,  2130903198,  2130903199,  2130903360,  2130903361,
  2130903363,  2130903364,  2130903366 };

    public static final int[] STYLEABLE_J0 = new int[] {
  16843016,  2130903213,  2130903214,  2130903215 };

    /**
     * Holds 42 entries: seven values near 16.8 million, followed by 35 near 2.13 billion. The
     * ascending order places the smaller band first.
     */
    public static final int[] STYLEABLE_K0 = new int[] {
  16842804,  16842901,  16842904,  16842923,  16843039,
  16843087,  16843237,  2130903219,  2130903220,  2130903224,
  2130903225,  2130903228,  2130903229,  2130903230,  2130903232,
  2130903233,  2130903234,  2130903235,  2130903236,  2130903237,
  2130903238,  2130903243,  2130903244,  2130903245,  2130903247,
  2130903262,  2130903263,  2130903264,  2130903265,  2130903266,
  2130903267,  2130903268,  2130903465,  2130903573,  2130903587,
  2130903591,  2130903958,  2130903978,  2130903986,  2130903995,
  2130904146,  2130904161 };

    public static final int[] STYLEABLE_A1 = new int[] {
  2130903218,  2130903239,  2130903240,  2130903241,  2130903975,
  2130904007,  2130904008 };

    public static final int[] STYLEABLE_B1 = new int[] {
  2130903607,  2130903609,  2130903610 };

    public static final int[] STYLEABLE_C1 = new int[] {
  2130903258,  2130903261 };

    public static final int[] STYLEABLE_F1 = new int[] {
  2130903259,  2130903786,  2130903976 };

    public static final int[] STYLEABLE_J1 = new int[] {
  2130903273,  2130903274,  2130903275,  2130903367,  2130903479,
  2130903480,  2130903481,  2130903482,  2130903483,  2130903484,
  2130903485,  2130903486,  2130903494,  2130903556,  2130903809,
  2130903965,  2130903967,  2130904045,  2130904191,  2130904193,
  2130904194,  2130904201,  2130904204,  2130904207 };

    public static final int[] STYLEABLE_K1 = new int[] {
  2130903662,  2130903663 };

    public static final int[] STYLEABLE_L1 = new int[] {
  16843173,  16843551,  16844359,  2130903088,  2130903649 };

    public static final int[] STYLEABLE_M1 = new int[] {
  16843015,  2130903181,  2130903191,  2130903192 };

    /**
     * Holds 124 entries, and it shares a long ascending run starting at 2130903664 with
     * STYLEABLE_O1, STYLEABLE_Q1 and STYLEABLE_K2. The run is not identical across the four. For
     * example, 2130903682 is present here and in STYLEABLE_O1 and STYLEABLE_K2, but absent from
     * STYLEABLE_Q1.
     */
    public static final int[] STYLEABLE_N1 = new int[] {
  16842948,  16842960,  16842972,  16842996,  16842997,
  16842999,  16843000,  16843001,  16843002,  16843039,
  16843040,  16843071,  16843072,  16843551,  16843552,
  16843553,  16843554,  16843555,  16843556,  16843557,
  16843558,  16843559,  16843560,  16843701,  16843702,
  16843770,  16843840,  2130903091,  2130903094,  2130903138,
  2130903139,  2130903140,  2130903212,  2130903349,  2130903350,
  2130903429,  2130903525,  2130903526,  2130903527,  2130903528,
  2130903529,  2130903530,  2130903531,  2130903532,  2130903533,
  2130903534,  2130903535,  2130903536,  2130903537,  2130903539,
  2130903540,  2130903541,  2130903542,  2130903543,  2130903563,
  2130903664,  2130903665,  2130903666,  2130903667,  2130903668,
  2130903669,  2130903670,  2130903671,  2130903672,  2130903673,
  2130903674,  2130903675,  2130903676,  2130903677,  2130903678,
  2130903679,  2130903680,  2130903681,  2130903682,  2130903683,
  2130903684,  2130903685,  2130903686,  2130903687,  2130903688,
  2130903689,  2130903690,  2130903691,  2130903692,  2130903693,
  2130903694,  2130903695,  2130903696,  2130903697,  2130903698,
  2130903699,  2130903700,  2130903701,  2130903702,  2130903703,
  2130903704,  2130903705,  2130903706,  2130903707,  2130903708,
  2130903709,  2130903711,  2130903712,  2130903713,  2130903714,
  2130903715,  2130903716,  2130903717,  2130903718,  2130903719,
  2130903722,  2130903727,  2130903868,  2130903869,  2130903912,
  2130903919,  2130903924,  2130903936,  2130903937,  2130903938,
  2130904231,  2130904233,  2130904235,  2130904253 };

    /**
     * Holds 115 entries (indices 0 to 114). The same value usually sits at a different index than
     * in STYLEABLE_N1, because the two arrays open with different sets of smaller values.
     */
    public static final int[] STYLEABLE_O1 = new int[] {
  16842948,  16842965,  16842966,  16842967,  16842968,
  16842969,  16842972,  16842996,  16842997,  16842998,
  16842999,  16843000,  16843001,  16843002,  16843039,
  16843040,  16843071,  16843072,  16843699,  16843700,
  16843701,  16843702,  16843840,  16844091,  16844092,
  2130903138,  2130903139,  2130903140,  2130903212,  2130903251,
  2130903252,  2130903253,  2130903254,  2130903255,  2130903346,
  2130903349,  2130903350,  2130903525,  2130903526,  2130903527,
  2130903528,  2130903529,  2130903530,  2130903531,  2130903532,
  2130903533,  2130903534,  2130903535,  2130903536,  2130903537,
  2130903539,  2130903540,  2130903541,  2130903542,  2130903543,
  2130903563,  2130903656,  2130903664,  2130903665,  2130903666,
  2130903667,  2130903668,  2130903669,  2130903670,  2130903671,
  2130903672,  2130903673,  2130903674,  2130903675,  2130903676,
  2130903677,  2130903678,  2130903679,  2130903680,  2130903681,
  2130903682,  2130903683,  2130903684,  2130903685,  2130903686,
  2130903687,  2130903688,  2130903689,  2130903690,  2130903691,
  2130903692,  2130903693,  2130903694,  2130903695,  2130903696,
  2130903697,  2130903698,  2130903699,  2130903700,  2130903701,
  2130903702,  2130903703,  2130903704,  2130903705,  2130903706,
  2130903707,  2130903708,  2130903709,  2130903711,  2130903712,
  2130903713,  2130903714,  2130903715,  2130903716,  2130903717,
  2130903718,  2130903719,  2130903722,  2130903723,  2130903727 };

    public static final int[] STYLEABLE_P1 = new int[] {
  2130903352,  2130903923 };

    /**
     * Holds 122 entries. Unlike STYLEABLE_N1, it includes 16843189 and 16843190, and it lacks
     * 2130903682 and 2130903705. Positions in the shared run therefore drift relative to
     * STYLEABLE_N1 after each such difference.
     */
    public static final int[] STYLEABLE_Q1 = new int[] {
  16842948,  16842960,  16842972,  16842996,  16842997,
  16842999,  16843000,  16843001,  16843002,  16843039,
  16843040,  16843071,  16843072,  16843189,  16843190,
  16843551,  16843552,  16843553,  16843554,  16843555,
  16843556,  16843557,  16843558,  16843559,  16843560,
  16843701,  16843702,  16843770,  16843840,  2130903091,
  2130903094,  2130903138,  2130903139,  2130903140,  2130903212,
  2130903345,  2130903349,  2130903350,  2130903413,  2130903429,
  2130903525,  2130903526,  2130903527,  2130903528,  2130903529,
  2130903530,  2130903531,  2130903532,  2130903533,  2130903534,
  2130903535,  2130903536,  2130903537,  2130903539,  2130903540,
  2130903541,  2130903542,  2130903543,  2130903563,  2130903664,
  2130903665,  2130903666,  2130903667,  2130903668,  2130903669,
  2130903670,  2130903671,  2130903672,  2130903673,  2130903674,
  2130903675,  2130903676,  2130903677,  2130903678,  2130903679,
  2130903680,  2130903681,  2130903683,  2130903684,  2130903685,
  2130903686,  2130903687,  2130903688,  2130903689,  2130903690,
  2130903691,  2130903692,  2130903693,  2130903694,  2130903695,
  2130903696,  2130903697,  2130903698,  2130903699,  2130903700,
  2130903701,  2130903702,  2130903703,  2130903704,  2130903706,
  2130903707,  2130903708,  2130903709,  2130903711,  2130903712,
  2130903713,  2130903714,  2130903715,  2130903716,  2130903717,
  2130903718,  2130903719,  2130903722,  2130903727,  2130903868,
  2130903869,  2130903912,  2130903919,  2130903924,  2130903938,
  2130904233,  2130904235 };

    public static final int[] STYLEABLE_R1 = new int[] {
  2130903648,  2130904043 };

    public static final int[] STYLEABLE_S1 = new int[] {
  16842931,  2130903659,  2130903660,  2130903661,  2130903710,
  2130903720,  2130903721 };

    public static final int[] STYLEABLE_T1 = new int[] {
  2130903101,  2130903392,  2130903393,  2130903394,  2130903395,
  2130903396,  2130903397,  2130903399,  2130903400,  2130903401,
  2130903816 };

    public static final int[] STYLEABLE_U1 = new int[] {
  2130903099,  2130903100,  2130903137,  2130903281,  2130903434,
  2130903560,  2130904015,  2130904167 };

    /**
     * One element, 2130903449, a value that also appears inside STYLEABLE_a, STYLEABLE_k,
     * STYLEABLE_d0, STYLEABLE_W1 and several other arrays.
     */
    public static final int[] STYLEABLE_V1 = new int[] {
  2130903449 };

    public static final int[] STYLEABLE_W1 = new int[] {
  2130903272,  2130903449,  2130903487,  2130903488,  2130903573,
  2130903995,  2130903999 };

    public static final int[] STYLEABLE_X1 = new int[] {
  2130903141,  2130903142 };

    public static final int[] STYLEABLE_a2 = new int[] {
  16842766,  2130903120,  2130903121,  2130903156,  2130903449,
  2130903465,  2130903502,  2130903503,  2130903573,  2130903585,
  2130903808,  2130903933,  2130903958,  2130903978,  2130903986,
  2130903995,  2130904242 };

    /**
     * Its only value, 2130903141, is also the first element of STYLEABLE_X1, which adds 2130903142
     * after it.
     */
    public static final int[] STYLEABLE_q2 = new int[] {
  2130903141 };

    public static final int[] STYLEABLE_s2 = new int[] {
  2130903638,  2130903733 };

    public static final int[] STYLEABLE_t2 = new int[] {
  2130903546,  2130903547,  2130903548,  2130903549,  2130903550,
  2130903551,  2130903552 };

    public static final int[] STYLEABLE_u2 = new int[] {
  16844082,  16844083,  16844095,  16844143,  16844144,
  2130903544,  2130903553,  2130903554,  2130903555,  2130904240 };

    public static final int[] STYLEABLE_v2 = new int[] {
  16843017,  16843264,  2130903558 };

    /**
     * STYLEABLE_A2 equals this array with the middle value 16842960 removed. As a result, 16842961
     * is at index 2 here but at index 1 there.
     */
    public static final int[] STYLEABLE_z2 = new int[] {
  16842755,  16842960,  16842961 };

    public static final int[] STYLEABLE_A2 = new int[] {
  16842755,  16842961 };

    public static final int[] STYLEABLE_B2 = new int[] {
  16843165,  16843166,  16843169,  16843170,  16843171,
  16843172,  16843265,  16843275,  16844048,  16844049,
  16844050,  16844051 };

    public static final int[] STYLEABLE_C2 = new int[] {
  16843173,  16844052 };

    public static final int[] STYLEABLE_D2 = new int[] {
  2130903090,  2130903153,  2130903175,  2130903368,  2130903389,
  2130903600,  2130903601,  2130903602,  2130903603,  2130903895,
  2130903960,  2130903961,  2130903962,  2130904255 };

    public static final int[] STYLEABLE_E2 = new int[] {
  2130903755,  2130903756,  2130903757,  2130903897,  2130903899,
  2130903900,  2130903903 };

    public static final int[] STYLEABLE_F2 = new int[] {
  16843551,  16843552,  16843553,  16843554,  16843555,
  16843556,  16843557,  16843558,  16843559,  16843560,
  16843770,  16843840,  2130903391,  2130903559,  2130903868,
  2130903870,  2130904231,  2130904233,  2130904235 };

    /**
     * Holds 21 entries and shares its first 16 with STYLEABLE_I2. After that, this array holds
     * 2130904257 to 2130904261, while STYLEABLE_I2 holds 2130904256 to 2130904260, so index 16
     * differs between the two.
     */
    public static final int[] STYLEABLE_G2 = new int[] {
  16843551,  16843554,  16843555,  16843556,  16843557,
  16843558,  16843559,  16843560,  16843770,  16843840,
  2130903391,  2130903559,  2130903868,  2130903870,  2130904233,
  2130904235,  2130904257,  2130904258,  2130904259,  2130904260,
  2130904261 };

    public static final int[] STYLEABLE_H2 = new int[] {
  2130903391,  2130903429,  2130903559,  2130903646,  2130903870,
  2130903912,  2130903914,  2130903915,  2130903916,  2130903917,
  2130904009,  2130904233 };

    public static final int[] STYLEABLE_I2 = new int[] {
  16843551,  16843554,  16843555,  16843556,  16843557,
  16843558,  16843559,  16843560,  16843770,  16843840,
  2130903391,  2130903559,  2130903868,  2130903870,  2130904233,
  2130904235,  2130904256,  2130904257,  2130904258,  2130904259,
  2130904260 };

    public static final int[] STYLEABLE_J2 = new int[] {
  2130903559,  2130903870,  2130903871,  2130903872,  2130903887,
  2130903889,  2130903890,  2130904237,  2130904238,  2130904239,
  2130904250,  2130904251,  2130904252 };

    /**
     * Holds 76 entries, running from 16842948 up to 2130903821, with a gap where 2130903698 is
     * absent between 2130903697 and 2130903699.
     */
    public static final int[] STYLEABLE_K2 = new int[] {
  16842948,  16842996,  16842997,  16842999,  16843000,
  16843001,  16843002,  16843701,  16843702,  2130903138,
  2130903139,  2130903140,  2130903212,  2130903349,  2130903350,
  2130903563,  2130903664,  2130903665,  2130903666,  2130903667,
  2130903668,  2130903669,  2130903670,  2130903671,  2130903672,
  2130903673,  2130903674,  2130903675,  2130903676,  2130903677,
  2130903678,  2130903679,  2130903680,  2130903681,  2130903682,
  2130903683,  2130903684,  2130903685,  2130903686,  2130903687,
  2130903688,  2130903689,  2130903690,  2130903691,  2130903692,
  2130903693,  2130903694,  2130903695,  2130903696,  2130903697,
  2130903699,  2130903700,  2130903701,  2130903702,  2130903703,
  2130903704,  2130903705,  2130903706,  2130903707,  2130903708,
  2130903709,  2130903711,  2130903712,  2130903713,  2130903714,
  2130903715,  2130903716,  2130903717,  2130903718,  2130903719,
  2130903722,  2130903727,  2130903807,  2130903811,  2130903817,
  2130903821 };

    public static final int[] STYLEABLE_L2 = new int[] {
  16842927,  16842948,  16843046,  16843047,  16843048,
  2130903418,  2130903423,  2130903812,  2130903994 };

    public static final int[] STYLEABLE_M2 = new int[] {
  16842931,  16842996,  16842997,  16843137 };

    public static final int[] STYLEABLE_N2 = new int[] {
  2130903604,  2130903608 };

    public static final int[] STYLEABLE_O2 = new int[] {
  16843436,  16843437 };

    public static final int[] STYLEABLE_P2 = new int[] {
  2130903113,  2130903114,  2130903115,  2130903116 };

    public static final int[] STYLEABLE_Q2 = new int[] {
  2130903758,  2130903759,  2130903760,  2130903761,  2130903762,
  2130903763 };

    public static final int[] STYLEABLE_R2 = new int[] {
  16843296,  16843916,  2130904002,  2130904003,  2130904004,
  2130904005 };

    public static final int[] STYLEABLE_Y2 = new int[] {
  16842964,  16843191,  16843192,  16843193,  16843194,
  16843237,  2130903120,  2130903121,  2130903377,  2130903449,
  2130903586,  2130903588,  2130903589,  2130903590,  2130903592,
  2130903593,  2130903958,  2130903978,  2130903986,  2130904046,
  2130904047,  2130904206 };

    public static final int[] STYLEABLE_t3 = new int[] {
  16842766,  2130903217,  2130903975,  2130904008 };

    public static final int[] STYLEABLE_y3 = new int[] {
  16843277,  2130903402,  2130903403,  2130903404,  2130903405,
  2130903883,  2130903943,  2130904272,  2130904273,  2130904274 };

    public static final int[] STYLEABLE_H3 = new int[] {
  16843191,  16843192,  16843193,  16843194,  2130903619,
  2130903631,  2130903632,  2130903639,  2130903640,  2130903644 };

    public static final int[] STYLEABLE_S3 = new int[] {
  16843237,  2130903196,  2130903219,  2130903221,  2130903222,
  2130903223,  2130903224,  2130903958,  2130903978,  2130903986,
  2130904037,  2130904046,  2130904047 };

    public static final int[] STYLEABLE_T3 = new int[] {
  16843015,  2130903181,  2130903183,  2130903185,  2130903186,
  2130903191,  2130903211,  2130903226,  2130903466,  2130903473,
  2130904244 };

    public static final int[] STYLEABLE_e4 = new int[] {
  2130904038,  2130904039 };

    public static final int[] STYLEABLE_f4 = new int[] {
  2130903419,  2130903421,  2130903422,  2130903424,  2130903654 };

    /**
     * The second value, 2130904244, is also the sole entry of STYLEABLE_i6 and the last entry of
     * STYLEABLE_T3, which contains 2130903191 as well.
     */
    public static final int[] STYLEABLE_g4 = new int[] {
  2130903191,  2130904244 };

    /**
     * The pair 2130903978 and 2130903986 recurs inside many larger arrays, among them
     * STYLEABLE_K0, STYLEABLE_i0, STYLEABLE_a2, STYLEABLE_S3 and STYLEABLE_B6.
     */
    public static final int[] STYLEABLE_j4 = new int[] {
  2130903978,  2130903986 };

    public static final int[] STYLEABLE_m4 = new int[] {
  2130904170,  2130904171,  2130904172,  2130904224,  2130904225,
  2130904226 };

    /**
     * Differs from STYLEABLE_r4 only at index 0, holding 16843958 where STYLEABLE_r4 holds
     * 16842804.
     */
    public static final int[] STYLEABLE_n4 = new int[] {
  16843958,  16844159,  2130903732 };

    /**
     * Its first value, 16842804, also opens STYLEABLE_C, STYLEABLE_D, STYLEABLE_K0, STYLEABLE_v5,
     * STYLEABLE_w5, STYLEABLE_U7 and STYLEABLE_Z7.
     */
    public static final int[] STYLEABLE_r4 = new int[] {
  16842804,  16844159,  2130903732 };

    public static final int[] STYLEABLE_v4 = new int[] {
  2130903260,  2130903647 };

    public static final int[] STYLEABLE_w4 = new int[] {
  2130903751,  2130903753,  2130903877,  2130904055,  2130904192 };

    public static final int[] STYLEABLE_C4 = new int[] {
  16842766,  16842960,  16843156,  16843230,  16843231,
  16843232 };

    public static final int[] STYLEABLE_D4 = new int[] {
  16842754,  16842766,  16842960,  16843014,  16843156,
  16843230,  16843231,  16843233,  16843234,  16843235,
  16843236,  16843237,  16843375,  2130903055,  2130903075,
  2130903077,  2130903089,  2130903353,  2130903592,  2130903593,
  2130903885,  2130903992,  2130904214 };

    public static final int[] STYLEABLE_E4 = new int[] {
  16842926,  16843052,  16843053,  16843054,  16843055,
  16843056,  16843057,  2130903932,  2130904048 };

    public static final int[] STYLEABLE_F4 = new int[] {
  2130903822,  2130903823,  2130903824,  2130903825,  2130903826,
  2130903827 };

    public static final int[] STYLEABLE_G4 = new int[] {
  2130903091,  2130903094,  2130903429,  2130903867,  2130903869,
  2130903912,  2130903936,  2130903937,  2130903938,  2130904233 };

    public static final int[] STYLEABLE_H4 = new int[] {
  2130903888,  2130903891 };

    public static final int[] STYLEABLE_I4 = new int[] {
  2130903097,  2130903390,  2130903656,  2130903828,  2130903868,
  2130903996 };

    public static final int[] STYLEABLE_J4 = new int[] {
  2130903406,  2130903657 };

    public static final int[] STYLEABLE_K4 = new int[] {
  2130904098,  2130904099,  2130904100 };

    public static final int[] STYLEABLE_L4 = new int[] {
  16843093,  16843097,  16843173,  2130903754,  2130903978 };

    public static final int[] STYLEABLE_R4 = new int[] {
  2130903120,  2130903449,  2130903617,  2130903618,  2130903623,
  2130903624,  2130903628,  2130903629,  2130903630,  2130903642,
  2130903643,  2130903644,  2130903652,  2130903813 };

    public static final int[] STYLEABLE_g5 = new int[] {
  2130903566,  2130903626,  2130903815,  2130903897,  2130903903 };

    public static final int[] STYLEABLE_h5 = new int[] {
  16842931,  16842964,  16842973,  16843039,  2130903159,
  2130903421,  2130903422,  2130903440,  2130903449,  2130903566,
  2130903618,  2130903620,  2130903622,  2130903623,  2130903624,
  2130903625,  2130903630,  2130903631,  2130903632,  2130903633,
  2130903634,  2130903635,  2130903636,  2130903637,  2130903641,
  2130903644,  2130903645,  2130903813,  2130903978,  2130903986,
  2130904049,  2130904050,  2130904051,  2130904052,  2130904215 };

    public static final int[] STYLEABLE_i5 = new int[] {
  2130903257,  2130904097 };

    public static final int[] STYLEABLE_j5 = new int[] {
  2130903102,  2130903426,  2130903427,  2130903428,  2130903731,
  2130903803,  2130903810,  2130903873,  2130903881,  2130903893,
  2130903959,  2130904019,  2130904020,  2130904021,  2130904022,
  2130904023,  2130904216,  2130904217,  2130904218 };

    public static final int[] STYLEABLE_k5 = new int[] {
  16843126,  16843465,  2130903894 };

    public static final int[] STYLEABLE_l5 = new int[] {
  2130904034 };

    public static final int[] STYLEABLE_m5 = new int[] {
  16842972,  16843551,  2130903698,  2130903868,  2130904253 };

    public static final int[] STYLEABLE_n5 = new int[] {
  2130903786 };

    public static final int[] STYLEABLE_p5 = new int[] {
  2130903819,  2130904245 };

    public static final int[] STYLEABLE_q5 = new int[] {
  2130903896,  2130903902 };

    public static final int[] STYLEABLE_r5 = new int[] {
  16842948,  16842987,  16842993,  2130903504,  2130903505,
  2130903506,  2130903507,  2130903508,  2130903658,  2130903957,
  2130904014,  2130904025 };

    public static final int[] STYLEABLE_s5 = new int[] {
  2130903612 };

    public static final int[] STYLEABLE_t5 = new int[] {
  2130903148 };

    public static final int[] STYLEABLE_v5 = new int[] {
  16842804,  16843087,  16843088,  2130903407,  2130903409,
  2130903449,  2130903557,  2130903574,  2130903877,  2130904046,
  2130904047,  2130904190 };

    public static final int[] STYLEABLE_w5 = new int[] {
  16842804,  16842970,  16843039,  16843087,  16843088,
  16843296,  16843364,  2130903092,  2130903093,  2130903104,
  2130903262,  2130903343,  2130903408,  2130903562,  2130903566,
  2130903574,  2130903594,  2130903655,  2130903939,  2130903940,
  2130903968,  2130903969,  2130903970,  2130904053,  2130904062,
  2130904243,  2130904254 };

    public static final int[] STYLEABLE_x5 = new int[] {
  2130903372,  2130903373,  2130903374,  2130903375,  2130903376,
  2130903378,  2130903379,  2130903380,  2130903381,  2130903382 };

    public static final int[] STYLEABLE_I5 = new int[] {
  2130903360,  2130903361,  2130903362,  2130903363,  2130903364,
  2130903365,  2130903366,  2130903978,  2130903986,  2130904046,
  2130904047 };

    public static final int[] STYLEABLE_J5 = new int[] {
  16843039,  16843040,  16843840,  2130903120,  2130903143,
  2130903371,  2130903978,  2130903986 };

    public static final int[] STYLEABLE_P5 = new int[] {
  16842766,  16842788,  16843078,  16843486,  16843487,
  2130903564,  2130903565,  2130903650,  2130903651,  2130903820,
  2130904168,  2130904169,  2130904173,  2130904174,  2130904175,
  2130904179,  2130904180,  2130904181,  2130904185,  2130904186,
  2130904187,  2130904220,  2130904221,  2130904222,  2130904227 };

    public static final int[] STYLEABLE_Q5 = new int[] {
  2130904011,  2130904012,  2130904013 };

    public static final int[] STYLEABLE_R5 = new int[] {
  16843039,  2130903076,  2130903095,  2130903117,  2130903120,
  2130903121,  2130903449,  2130903804,  2130903978,  2130903986 };

    public static final int[] STYLEABLE_c6 = new int[] {
  16842930,  16843126,  16843131,  16843362,  2130903927 };

    public static final int[] STYLEABLE_d6 = new int[] {
  16842960,  2130903351 };

    /**
     * Same contents as STYLEABLE_h, held in a distinct array instance.
     */
    public static final int[] STYLEABLE_e6 = new int[] {
  16843036,  16843156,  16843157,  16843158,  16843532,
  16843533 };

    public static final int[] STYLEABLE_f6 = new int[] {
  16843161 };

    public static final int[] STYLEABLE_g6 = new int[] {
  2130903410 };

    public static final int[] STYLEABLE_h6 = new int[] {
  16843044,  16843045,  16843074,  2130903997,  2130904018,
  2130904064,  2130904065,  2130904067,  2130904176,  2130904177,
  2130904178,  2130904219,  2130904229,  2130904230 };

    public static final int[] STYLEABLE_i6 = new int[] {
  2130904244 };

    public static final int[] STYLEABLE_j6 = new int[] {
  16842754,  16842994,  16843087 };

    /**
     * Holds 27 entries. They are consecutive from 2130904068 at index 0 to 2130904089 at index 21,
     * then skip 2130904090 and 2130904093, so 2130904096 ends the array at index 26.
     */
    public static final int[] STYLEABLE_k6 = new int[] {
  2130904068,  2130904069,  2130904070,  2130904071,  2130904072,
  2130904073,  2130904074,  2130904075,  2130904076,  2130904077,
  2130904078,  2130904079,  2130904080,  2130904081,  2130904082,
  2130904083,  2130904084,  2130904085,  2130904086,  2130904087,
  2130904088,  2130904089,  2130904091,  2130904092,  2130904094,
  2130904095,  2130904096 };

    /**
     * Holds 16 entries. Its last four values (2130903545, 2130903554, 2130904101, 2130904156) also
     * appear, in the same order, near the end of STYLEABLE_D.
     */
    public static final int[] STYLEABLE_l6 = new int[] {
  16842901,  16842902,  16842903,  16842904,  16842906,
  16842907,  16843105,  16843106,  16843107,  16843108,
  16843692,  16844165,  2130903545,  2130903554,  2130904101,
  2130904156 };

    public static final int[] STYLEABLE_z6 = new int[] {
  2130904151 };

    /**
     * Holds 72 entries: seven values near 16.8 million, followed by 65 near 2.13 billion.
     */
    public static final int[] STYLEABLE_B6 = new int[] {
  16842766,  16842906,  16843039,  16843071,  16843088,
  16843095,  16843098,  2130903164,  2130903165,  2130903166,
  2130903167,  2130903168,  2130903169,  2130903170,  2130903171,
  2130903172,  2130903173,  2130903174,  2130903383,  2130903384,
  2130903385,  2130903386,  2130903387,  2130903388,  2130903455,
  2130903456,  2130903457,  2130903458,  2130903459,  2130903460,
  2130903461,  2130903462,  2130903467,  2130903468,  2130903469,
  2130903470,  2130903471,  2130903472,  2130903474,  2130903475,
  2130903478,  2130903568,  2130903569,  2130903570,  2130903571,
  2130903577,  2130903578,  2130903579,  2130903580,  2130903907,
  2130903908,  2130903909,  2130903910,  2130903911,  2130903920,
  2130903921,  2130903922,  2130903929,  2130903930,  2130903931,
  2130903978,  2130903986,  2130904027,  2130904028,  2130904029,
  2130904030,  2130904031,  2130904032,  2130904033,  2130904059,
  2130904060,  2130904061 };

    public static final int[] STYLEABLE_U7 = new int[] {
  16842804,  2130903463,  2130903464 };

    /**
     * Holds 30 entries. The six values from 2130903354 to 2130903359 fill indices 5 to 10 here but
     * indices 3 to 8 in STYLEABLE_a.
     */
    public static final int[] STYLEABLE_Y7 = new int[] {
  16842927,  16843072,  2130903182,  2130903270,  2130903271,
  2130903354,  2130903355,  2130903356,  2130903357,  2130903358,
  2130903359,  2130903750,  2130903752,  2130903805,  2130903813,
  2130903875,  2130903876,  2130903927,  2130904054,  2130904056,
  2130904057,  2130904191,  2130904195,  2130904196,  2130904197,
  2130904198,  2130904199,  2130904200,  2130904202,  2130904203 };

    public static final int[] STYLEABLE_Z7 = new int[] {
  16842804,  16842904,  16842965,  16842998,  16843071,
  16843072,  16843087,  2130903120 };

    /**
     * Holds 12 entries: eleven smaller values, with the single larger value 2130904231 last at
     * index 11.
     */
    public static final int[] STYLEABLE_a8 = new int[] {
  16843552,  16843553,  16843554,  16843555,  16843556,
  16843557,  16843558,  16843559,  16843560,  16843770,
  16843840,  2130904231 };

    public static final int[] STYLEABLE_b8 = new int[] {
  16842960,  2130903110,  2130903347,  2130903348,  2130903444,
  2130903657,  2130903865,  2130903912,  2130904026,  2130904232,
  2130904234 };

    public static final int[] STYLEABLE_c8 = new int[] {
  2130903351,  2130903952,  2130903953,  2130903954,  2130903955 };

    public static final int[] STYLEABLE_d8 = new int[] {
  16842752,  16842970,  2130903898,  2130903901,  2130904166 };

    /**
     * Its last two values, 2130903120 and 2130903121, appear as an adjacent pair in STYLEABLE_a2,
     * STYLEABLE_Y2 and STYLEABLE_R5 as well.
     */
    public static final int[] STYLEABLE_e8 = new int[] {
  16842964,  2130903120,  2130903121 };

    /**
     * One element, 16842948, which is also the first value of STYLEABLE_N1, STYLEABLE_O1,
     * STYLEABLE_Q1, STYLEABLE_K2 and STYLEABLE_r5.
     */
    public static final int[] STYLEABLE_f8 = new int[] {
  16842948 };

    /**
     * The final array has 3 entries. Its first value, 16842960, recurs in STYLEABLE_i,
     * STYLEABLE_z2, STYLEABLE_C4, STYLEABLE_D4, STYLEABLE_d6 and STYLEABLE_b8.
     */
    public static final int[] STYLEABLE_g8 = new int[] {
  16842960,  16842994,  16842995 };

}
