/*
 * Holds fixed int constants in three nested holder classes, for drawables, identifiers and
 * strings, which other code reads by name, as in ResourceIds.DrawableIds.drawable1. Nothing here
 * has methods, state or a call order: every field is a static final int set from a literal, so
 * javac treats it as a compile-time constant and copies its value into each class that reads it.
 * Each holder keeps its own upper sixteen bits, 0x7f07, 0x7f0a or 0x7f0d, so a value from one
 * holder never equals a value from another. Every value starts with the byte 0x7f, below 0x80, so
 * each one is a positive int and signed comparison orders them by size.
 */
package app.resources2;

/**
 * Declared final with only a private constructor, so it cannot be subclassed, and code outside the
 * class cannot create an instance. It exists only to hold the three nested classes, which callers
 * reach through the outer name.
 */
public final class ResourceIds
{
    /**
     * This is the only constructor, and it is private, so writing new ResourceIds() anywhere else
     * fails to compile. Nothing in the class calls it.
     */
    private ResourceIds() {}

    /**
     * Holds 660 constants named drawable1 to drawable660, all with 0x7f07 in the upper sixteen
     * bits. Their lower sixteen bits run from 0x0000, held by drawable323, up to 0x02f7, held by
     * drawable130. The number in a name does not follow the order of the values. Code that needs
     * the values sorted, or that looks up a name from a value, must build that order itself and
     * cannot derive it from the name suffix.
     */
    public static final class DrawableIds
    {
        /**
         * The names come in runs. Within a run the values rise and are spread across the whole
         * range. In this first run, drawable1 to drawable13 go 0x1d, 0x56, 0x8f, 0xc8, 0x102 and
         * on up to 0x2ee, a step of about 0x39, or 57. The next run then starts again near the
         * bottom of the range.
         */
        public static final int drawable1 = 0x7f07001d;
        public static final int drawable2 = 0x7f070056;
        public static final int drawable3 = 0x7f07008f;
        public static final int drawable4 = 0x7f0700c8;
        public static final int drawable5 = 0x7f070102;
        public static final int drawable6 = 0x7f07013a;
        public static final int drawable7 = 0x7f070174;
        public static final int drawable8 = 0x7f0701ad;
        public static final int drawable9 = 0x7f0701e5;
        public static final int drawable10 = 0x7f07021f;
        public static final int drawable11 = 0x7f070258;
        public static final int drawable12 = 0x7f0702b8;
        public static final int drawable13 = 0x7f0702ee;
        /**
         * This second run, drawable14 to drawable26, sits just above the first, entry by entry,
         * but not always by exactly one. drawable14 is 0x1e against 0x1d for drawable1, while
         * drawable22 is 0x1e7 against 0x1e5 for drawable9. So neither name from the value nor
         * value from the name can be found by fixed arithmetic.
         */
        public static final int drawable14 = 0x7f07001e;
        public static final int drawable15 = 0x7f070057;
        public static final int drawable16 = 0x7f070090;
        public static final int drawable17 = 0x7f0700c9;
        public static final int drawable18 = 0x7f070103;
        public static final int drawable19 = 0x7f07013b;
        public static final int drawable20 = 0x7f070175;
        public static final int drawable21 = 0x7f0701ae;
        public static final int drawable22 = 0x7f0701e7;
        public static final int drawable23 = 0x7f070220;
        public static final int drawable24 = 0x7f070259;
        public static final int drawable25 = 0x7f0702ba;
        public static final int drawable26 = 0x7f0702ef;
        public static final int drawable27 = 0x7f07001f;
        public static final int drawable28 = 0x7f070058;
        public static final int drawable29 = 0x7f070091;
        public static final int drawable30 = 0x7f0700ca;
        public static final int drawable31 = 0x7f070104;
        public static final int drawable32 = 0x7f07013d;
        public static final int drawable33 = 0x7f070176;
        public static final int drawable34 = 0x7f0701af;
        public static final int drawable35 = 0x7f0701e9;
        public static final int drawable36 = 0x7f070221;
        public static final int drawable37 = 0x7f07025a;
        public static final int drawable38 = 0x7f0702bc;
        public static final int drawable39 = 0x7f0702f0;
        /**
         * The run starting at drawable40 follows the same pattern: 0x20 at the bottom and 0x2f1
         * for drawable52 at the top, one above drawable39's 0x2f0. Neighbouring names can still
         * differ by about 0x39 in value.
         */
        public static final int drawable40 = 0x7f070020;
        public static final int drawable41 = 0x7f070059;
        public static final int drawable42 = 0x7f070093;
        public static final int drawable43 = 0x7f0700cb;
        public static final int drawable44 = 0x7f070105;
        public static final int drawable45 = 0x7f07013e;
        public static final int drawable46 = 0x7f070177;
        public static final int drawable47 = 0x7f0701b0;
        public static final int drawable48 = 0x7f0701ea;
        public static final int drawable49 = 0x7f070222;
        public static final int drawable50 = 0x7f07025b;
        public static final int drawable51 = 0x7f0702bd;
        public static final int drawable52 = 0x7f0702f1;
        public static final int drawable53 = 0x7f070021;
        public static final int drawable54 = 0x7f07005a;
        public static final int drawable55 = 0x7f070094;
        public static final int drawable56 = 0x7f0700cc;
        public static final int drawable57 = 0x7f070106;
        public static final int drawable58 = 0x7f07013f;
        public static final int drawable59 = 0x7f070178;
        public static final int drawable60 = 0x7f0701b1;
        public static final int drawable61 = 0x7f0701eb;
        public static final int drawable62 = 0x7f070223;
        public static final int drawable63 = 0x7f07025c;
        public static final int drawable64 = 0x7f0702be;
        public static final int drawable65 = 0x7f0702f2;
        public static final int drawable66 = 0x7f070022;
        public static final int drawable67 = 0x7f07005b;
        public static final int drawable68 = 0x7f070095;
        public static final int drawable69 = 0x7f0700cd;
        public static final int drawable70 = 0x7f070107;
        public static final int drawable71 = 0x7f070140;
        public static final int drawable72 = 0x7f070179;
        public static final int drawable73 = 0x7f0701b2;
        public static final int drawable74 = 0x7f0701ec;
        public static final int drawable75 = 0x7f070225;
        public static final int drawable76 = 0x7f07025d;
        public static final int drawable77 = 0x7f0702bf;
        public static final int drawable78 = 0x7f0702f3;
        public static final int drawable79 = 0x7f070023;
        public static final int drawable80 = 0x7f07005c;
        public static final int drawable81 = 0x7f070096;
        public static final int drawable82 = 0x7f0700cf;
        public static final int drawable83 = 0x7f070108;
        public static final int drawable84 = 0x7f070141;
        public static final int drawable85 = 0x7f07017b;
        public static final int drawable86 = 0x7f0701b3;
        public static final int drawable87 = 0x7f0701ed;
        public static final int drawable88 = 0x7f070226;
        public static final int drawable89 = 0x7f07025e;
        public static final int drawable90 = 0x7f0702c0;
        public static final int drawable91 = 0x7f0702f4;
        /**
         * This run starts at 0x25 for drawable92, while the run before started at 0x23 for
         * drawable79. The starts do not climb by one every time, so adding one to a value does not
         * reliably give the value of the next run's matching constant.
         */
        public static final int drawable92 = 0x7f070025;
        public static final int drawable93 = 0x7f07005d;
        public static final int drawable94 = 0x7f070097;
        public static final int drawable95 = 0x7f0700d0;
        public static final int drawable96 = 0x7f070109;
        public static final int drawable97 = 0x7f070142;
        public static final int drawable98 = 0x7f07017c;
        public static final int drawable99 = 0x7f0701b4;
        public static final int drawable100 = 0x7f0701ee;
        public static final int drawable101 = 0x7f070227;
        public static final int drawable102 = 0x7f07025f;
        public static final int drawable103 = 0x7f0702c1;
        public static final int drawable104 = 0x7f0702f5;
        public static final int drawable105 = 0x7f070026;
        public static final int drawable106 = 0x7f07005e;
        public static final int drawable107 = 0x7f070098;
        public static final int drawable108 = 0x7f0700d1;
        public static final int drawable109 = 0x7f07010a;
        public static final int drawable110 = 0x7f070143;
        public static final int drawable111 = 0x7f07017d;
        public static final int drawable112 = 0x7f0701b5;
        public static final int drawable113 = 0x7f0701ef;
        public static final int drawable114 = 0x7f070228;
        public static final int drawable115 = 0x7f070261;
        public static final int drawable116 = 0x7f0702c2;
        public static final int drawable117 = 0x7f0702f6;
        /**
         * The run from drawable118 to drawable130 ends at 0x7f0702f7, the largest value in this
         * class. It is also the last run of thirteen entries before the runs shorten.
         */
        public static final int drawable118 = 0x7f070027;
        public static final int drawable119 = 0x7f07005f;
        public static final int drawable120 = 0x7f070099;
        public static final int drawable121 = 0x7f0700d2;
        public static final int drawable122 = 0x7f07010b;
        public static final int drawable123 = 0x7f070144;
        public static final int drawable124 = 0x7f07017e;
        public static final int drawable125 = 0x7f0701b7;
        public static final int drawable126 = 0x7f0701f0;
        public static final int drawable127 = 0x7f070229;
        public static final int drawable128 = 0x7f070263;
        public static final int drawable129 = 0x7f0702c3;
        public static final int drawable130 = 0x7f0702f7;
        /**
         * From drawable131 to drawable322, each run holds twelve entries, not thirteen.
         * drawable131 to drawable142 go from 0x28 up to 0x2c4, so the top of these runs sits lower
         * than the 0x2f0-range tops of the earlier runs.
         */
        public static final int drawable131 = 0x7f070028;
        public static final int drawable132 = 0x7f070061;
        public static final int drawable133 = 0x7f07009a;
        public static final int drawable134 = 0x7f0700d3;
        public static final int drawable135 = 0x7f07010d;
        public static final int drawable136 = 0x7f070145;
        public static final int drawable137 = 0x7f07017f;
        public static final int drawable138 = 0x7f0701b8;
        public static final int drawable139 = 0x7f0701f1;
        public static final int drawable140 = 0x7f07022a;
        /**
         * The eleventh entry of each twelve-entry run rises by two per run, not by one. Here
         * drawable141 is 0x264, the next run's drawable153 is 0x266, and drawable165 is 0x268. The
         * values in between are not held by the neighbouring constants.
         */
        public static final int drawable141 = 0x7f070264;
        public static final int drawable142 = 0x7f0702c4;
        public static final int drawable143 = 0x7f070029;
        public static final int drawable144 = 0x7f070062;
        public static final int drawable145 = 0x7f07009b;
        public static final int drawable146 = 0x7f0700d4;
        public static final int drawable147 = 0x7f07010e;
        public static final int drawable148 = 0x7f070146;
        public static final int drawable149 = 0x7f070180;
        public static final int drawable150 = 0x7f0701b9;
        public static final int drawable151 = 0x7f0701f2;
        public static final int drawable152 = 0x7f07022b;
        public static final int drawable153 = 0x7f070266;
        public static final int drawable154 = 0x7f0702c5;
        public static final int drawable155 = 0x7f07002a;
        public static final int drawable156 = 0x7f070063;
        public static final int drawable157 = 0x7f07009c;
        public static final int drawable158 = 0x7f0700d5;
        public static final int drawable159 = 0x7f07010f;
        public static final int drawable160 = 0x7f070147;
        public static final int drawable161 = 0x7f070181;
        public static final int drawable162 = 0x7f0701ba;
        public static final int drawable163 = 0x7f0701f3;
        public static final int drawable164 = 0x7f07022c;
        public static final int drawable165 = 0x7f070268;
        public static final int drawable166 = 0x7f0702c6;
        public static final int drawable167 = 0x7f07002b;
        public static final int drawable168 = 0x7f070064;
        public static final int drawable169 = 0x7f07009d;
        public static final int drawable170 = 0x7f0700d6;
        public static final int drawable171 = 0x7f070110;
        public static final int drawable172 = 0x7f070149;
        public static final int drawable173 = 0x7f070182;
        public static final int drawable174 = 0x7f0701bb;
        public static final int drawable175 = 0x7f0701f5;
        public static final int drawable176 = 0x7f07022d;
        public static final int drawable177 = 0x7f07026a;
        public static final int drawable178 = 0x7f0702c7;
        public static final int drawable179 = 0x7f07002c;
        public static final int drawable180 = 0x7f070065;
        public static final int drawable181 = 0x7f07009f;
        public static final int drawable182 = 0x7f0700d7;
        public static final int drawable183 = 0x7f070111;
        public static final int drawable184 = 0x7f07014a;
        public static final int drawable185 = 0x7f070183;
        public static final int drawable186 = 0x7f0701bc;
        public static final int drawable187 = 0x7f0701f6;
        public static final int drawable188 = 0x7f07022e;
        public static final int drawable189 = 0x7f07026c;
        public static final int drawable190 = 0x7f0702c8;
        public static final int drawable191 = 0x7f07002d;
        public static final int drawable192 = 0x7f070066;
        public static final int drawable193 = 0x7f0700a0;
        public static final int drawable194 = 0x7f0700d8;
        public static final int drawable195 = 0x7f070112;
        public static final int drawable196 = 0x7f07014b;
        public static final int drawable197 = 0x7f070184;
        public static final int drawable198 = 0x7f0701bd;
        public static final int drawable199 = 0x7f0701f7;
        public static final int drawable200 = 0x7f07022f;
        public static final int drawable201 = 0x7f07026e;
        public static final int drawable202 = 0x7f0702c9;
        public static final int drawable203 = 0x7f07002e;
        public static final int drawable204 = 0x7f070067;
        public static final int drawable205 = 0x7f0700a1;
        public static final int drawable206 = 0x7f0700d9;
        public static final int drawable207 = 0x7f070113;
        public static final int drawable208 = 0x7f07014c;
        public static final int drawable209 = 0x7f070185;
        public static final int drawable210 = 0x7f0701be;
        public static final int drawable211 = 0x7f0701f8;
        public static final int drawable212 = 0x7f070231;
        public static final int drawable213 = 0x7f070270;
        public static final int drawable214 = 0x7f0702ca;
        public static final int drawable215 = 0x7f07002f;
        public static final int drawable216 = 0x7f070068;
        public static final int drawable217 = 0x7f0700a2;
        public static final int drawable218 = 0x7f0700db;
        public static final int drawable219 = 0x7f070114;
        public static final int drawable220 = 0x7f07014d;
        public static final int drawable221 = 0x7f070187;
        public static final int drawable222 = 0x7f0701bf;
        public static final int drawable223 = 0x7f0701f9;
        public static final int drawable224 = 0x7f070232;
        public static final int drawable225 = 0x7f070272;
        public static final int drawable226 = 0x7f0702cb;
        /**
         * This run starts at 0x31 for drawable227, while the run before started at 0x2f for
         * drawable215. The starting value skips 0x30.
         */
        public static final int drawable227 = 0x7f070031;
        public static final int drawable228 = 0x7f070069;
        public static final int drawable229 = 0x7f0700a3;
        public static final int drawable230 = 0x7f0700dc;
        public static final int drawable231 = 0x7f070115;
        public static final int drawable232 = 0x7f07014e;
        public static final int drawable233 = 0x7f070188;
        public static final int drawable234 = 0x7f0701c0;
        public static final int drawable235 = 0x7f0701fa;
        public static final int drawable236 = 0x7f070233;
        public static final int drawable237 = 0x7f070274;
        public static final int drawable238 = 0x7f0702cc;
        public static final int drawable239 = 0x7f070032;
        public static final int drawable240 = 0x7f07006a;
        public static final int drawable241 = 0x7f0700a4;
        public static final int drawable242 = 0x7f0700dd;
        public static final int drawable243 = 0x7f070116;
        public static final int drawable244 = 0x7f07014f;
        public static final int drawable245 = 0x7f070189;
        public static final int drawable246 = 0x7f0701c1;
        public static final int drawable247 = 0x7f0701fb;
        public static final int drawable248 = 0x7f070234;
        public static final int drawable249 = 0x7f070276;
        public static final int drawable250 = 0x7f0702cd;
        public static final int drawable251 = 0x7f070033;
        public static final int drawable252 = 0x7f07006b;
        public static final int drawable253 = 0x7f0700a5;
        public static final int drawable254 = 0x7f0700de;
        public static final int drawable255 = 0x7f070117;
        public static final int drawable256 = 0x7f070150;
        public static final int drawable257 = 0x7f07018a;
        public static final int drawable258 = 0x7f0701c3;
        public static final int drawable259 = 0x7f0701fc;
        public static final int drawable260 = 0x7f070235;
        public static final int drawable261 = 0x7f070278;
        public static final int drawable262 = 0x7f0702ce;
        public static final int drawable263 = 0x7f070034;
        public static final int drawable264 = 0x7f07006d;
        public static final int drawable265 = 0x7f0700a6;
        public static final int drawable266 = 0x7f0700df;
        public static final int drawable267 = 0x7f070119;
        public static final int drawable268 = 0x7f070151;
        public static final int drawable269 = 0x7f07018b;
        public static final int drawable270 = 0x7f0701c4;
        public static final int drawable271 = 0x7f0701fd;
        public static final int drawable272 = 0x7f070236;
        public static final int drawable273 = 0x7f07027a;
        public static final int drawable274 = 0x7f0702cf;
        public static final int drawable275 = 0x7f070035;
        public static final int drawable276 = 0x7f07006e;
        public static final int drawable277 = 0x7f0700a7;
        public static final int drawable278 = 0x7f0700e0;
        public static final int drawable279 = 0x7f07011a;
        public static final int drawable280 = 0x7f070152;
        public static final int drawable281 = 0x7f07018c;
        public static final int drawable282 = 0x7f0701c5;
        public static final int drawable283 = 0x7f0701fe;
        public static final int drawable284 = 0x7f070237;
        public static final int drawable285 = 0x7f07027c;
        public static final int drawable286 = 0x7f0702d0;
        public static final int drawable287 = 0x7f070036;
        public static final int drawable288 = 0x7f07006f;
        public static final int drawable289 = 0x7f0700a8;
        public static final int drawable290 = 0x7f0700e1;
        public static final int drawable291 = 0x7f07011b;
        public static final int drawable292 = 0x7f070153;
        public static final int drawable293 = 0x7f07018d;
        public static final int drawable294 = 0x7f0701c6;
        public static final int drawable295 = 0x7f0701ff;
        public static final int drawable296 = 0x7f070238;
        public static final int drawable297 = 0x7f07027e;
        public static final int drawable298 = 0x7f0702d1;
        public static final int drawable299 = 0x7f070037;
        public static final int drawable300 = 0x7f070070;
        public static final int drawable301 = 0x7f0700a9;
        public static final int drawable302 = 0x7f0700e2;
        public static final int drawable303 = 0x7f07011c;
        public static final int drawable304 = 0x7f070155;
        public static final int drawable305 = 0x7f07018e;
        public static final int drawable306 = 0x7f0701c7;
        public static final int drawable307 = 0x7f070201;
        public static final int drawable308 = 0x7f070239;
        public static final int drawable309 = 0x7f070280;
        public static final int drawable310 = 0x7f0702d2;
        /**
         * This is the last twelve-entry run, drawable311 to drawable322, from 0x38 up to 0x2d3.
         * The next name, drawable323, drops back to the very bottom of the range. Sorting by name
         * therefore breaks the rising sequence of run starts at this point.
         */
        public static final int drawable311 = 0x7f070038;
        public static final int drawable312 = 0x7f070071;
        public static final int drawable313 = 0x7f0700ab;
        public static final int drawable314 = 0x7f0700e3;
        public static final int drawable315 = 0x7f07011d;
        public static final int drawable316 = 0x7f070156;
        public static final int drawable317 = 0x7f07018f;
        public static final int drawable318 = 0x7f0701c8;
        public static final int drawable319 = 0x7f070202;
        public static final int drawable320 = 0x7f07023a;
        public static final int drawable321 = 0x7f070282;
        public static final int drawable322 = 0x7f0702d3;
        /**
         * drawable323 holds 0x7f070000, the lowest value possible under the 0x7f07 prefix. From
         * here to drawable660 the runs are thirteen entries long again: this run goes 0x00, 0x39,
         * 0x72 and on up to 0x2d4 for drawable335.
         */
        public static final int drawable323 = 0x7f070000;
        public static final int drawable324 = 0x7f070039;
        public static final int drawable325 = 0x7f070072;
        public static final int drawable326 = 0x7f0700ac;
        public static final int drawable327 = 0x7f0700e4;
        public static final int drawable328 = 0x7f07011e;
        public static final int drawable329 = 0x7f070157;
        public static final int drawable330 = 0x7f070190;
        public static final int drawable331 = 0x7f0701c9;
        public static final int drawable332 = 0x7f070203;
        public static final int drawable333 = 0x7f07023b;
        /**
         * The every-other step seen in the twelve-entry runs carries on across the change of run
         * length. drawable321 is 0x282, this drawable334 is 0x284, and drawable347 is 0x286.
         */
        public static final int drawable334 = 0x7f070284;
        public static final int drawable335 = 0x7f0702d4;
        /**
         * This run starts at 0x02 for drawable336, right after drawable323's 0x00. The value 0x01
         * is skipped at the start position.
         */
        public static final int drawable336 = 0x7f070002;
        public static final int drawable337 = 0x7f07003a;
        public static final int drawable338 = 0x7f070073;
        public static final int drawable339 = 0x7f0700ad;
        public static final int drawable340 = 0x7f0700e5;
        public static final int drawable341 = 0x7f07011f;
        public static final int drawable342 = 0x7f070158;
        public static final int drawable343 = 0x7f070191;
        public static final int drawable344 = 0x7f0701ca;
        public static final int drawable345 = 0x7f070204;
        public static final int drawable346 = 0x7f07023d;
        public static final int drawable347 = 0x7f070286;
        public static final int drawable348 = 0x7f0702d5;
        public static final int drawable349 = 0x7f070003;
        public static final int drawable350 = 0x7f07003b;
        public static final int drawable351 = 0x7f070074;
        public static final int drawable352 = 0x7f0700ae;
        public static final int drawable353 = 0x7f0700e7;
        public static final int drawable354 = 0x7f070120;
        public static final int drawable355 = 0x7f070159;
        public static final int drawable356 = 0x7f070193;
        public static final int drawable357 = 0x7f0701cb;
        public static final int drawable358 = 0x7f070205;
        public static final int drawable359 = 0x7f07023e;
        public static final int drawable360 = 0x7f070288;
        public static final int drawable361 = 0x7f0702d6;
        public static final int drawable362 = 0x7f070004;
        public static final int drawable363 = 0x7f07003d;
        public static final int drawable364 = 0x7f070075;
        public static final int drawable365 = 0x7f0700af;
        public static final int drawable366 = 0x7f0700e8;
        public static final int drawable367 = 0x7f070121;
        public static final int drawable368 = 0x7f07015a;
        public static final int drawable369 = 0x7f070194;
        public static final int drawable370 = 0x7f0701cc;
        public static final int drawable371 = 0x7f070206;
        public static final int drawable372 = 0x7f07023f;
        public static final int drawable373 = 0x7f07028a;
        public static final int drawable374 = 0x7f0702d7;
        public static final int drawable375 = 0x7f070005;
        public static final int drawable376 = 0x7f07003e;
        public static final int drawable377 = 0x7f070076;
        public static final int drawable378 = 0x7f0700b0;
        public static final int drawable379 = 0x7f0700e9;
        public static final int drawable380 = 0x7f070122;
        public static final int drawable381 = 0x7f07015b;
        public static final int drawable382 = 0x7f070195;
        public static final int drawable383 = 0x7f0701cd;
        public static final int drawable384 = 0x7f070207;
        public static final int drawable385 = 0x7f070240;
        public static final int drawable386 = 0x7f07028c;
        public static final int drawable387 = 0x7f0702d8;
        public static final int drawable388 = 0x7f070006;
        public static final int drawable389 = 0x7f07003f;
        public static final int drawable390 = 0x7f070077;
        public static final int drawable391 = 0x7f0700b1;
        public static final int drawable392 = 0x7f0700ea;
        public static final int drawable393 = 0x7f070123;
        public static final int drawable394 = 0x7f07015c;
        public static final int drawable395 = 0x7f070196;
        public static final int drawable396 = 0x7f0701cf;
        public static final int drawable397 = 0x7f070208;
        public static final int drawable398 = 0x7f070241;
        public static final int drawable399 = 0x7f07028e;
        public static final int drawable400 = 0x7f0702d9;
        public static final int drawable401 = 0x7f070007;
        public static final int drawable402 = 0x7f070040;
        public static final int drawable403 = 0x7f070079;
        public static final int drawable404 = 0x7f0700b2;
        public static final int drawable405 = 0x7f0700eb;
        public static final int drawable406 = 0x7f070125;
        public static final int drawable407 = 0x7f07015d;
        public static final int drawable408 = 0x7f070197;
        public static final int drawable409 = 0x7f0701d0;
        public static final int drawable410 = 0x7f070209;
        public static final int drawable411 = 0x7f070242;
        public static final int drawable412 = 0x7f070290;
        public static final int drawable413 = 0x7f0702da;
        public static final int drawable414 = 0x7f070008;
        public static final int drawable415 = 0x7f070041;
        public static final int drawable416 = 0x7f07007b;
        public static final int drawable417 = 0x7f0700b3;
        public static final int drawable418 = 0x7f0700ec;
        public static final int drawable419 = 0x7f070126;
        public static final int drawable420 = 0x7f07015e;
        public static final int drawable421 = 0x7f070198;
        public static final int drawable422 = 0x7f0701d1;
        public static final int drawable423 = 0x7f07020a;
        public static final int drawable424 = 0x7f070243;
        public static final int drawable425 = 0x7f070292;
        public static final int drawable426 = 0x7f0702db;
        public static final int drawable427 = 0x7f070009;
        public static final int drawable428 = 0x7f070042;
        public static final int drawable429 = 0x7f07007c;
        public static final int drawable430 = 0x7f0700b4;
        public static final int drawable431 = 0x7f0700ed;
        public static final int drawable432 = 0x7f070127;
        public static final int drawable433 = 0x7f07015f;
        public static final int drawable434 = 0x7f070199;
        public static final int drawable435 = 0x7f0701d2;
        public static final int drawable436 = 0x7f07020b;
        public static final int drawable437 = 0x7f070244;
        public static final int drawable438 = 0x7f070294;
        public static final int drawable439 = 0x7f0702dc;
        public static final int drawable440 = 0x7f07000a;
        public static final int drawable441 = 0x7f070043;
        public static final int drawable442 = 0x7f07007d;
        public static final int drawable443 = 0x7f0700b5;
        public static final int drawable444 = 0x7f0700ee;
        public static final int drawable445 = 0x7f070128;
        public static final int drawable446 = 0x7f070161;
        public static final int drawable447 = 0x7f07019a;
        public static final int drawable448 = 0x7f0701d3;
        public static final int drawable449 = 0x7f07020d;
        public static final int drawable450 = 0x7f070245;
        public static final int drawable451 = 0x7f070296;
        public static final int drawable452 = 0x7f0702dd;
        /**
         * This run starts at 0x0b, and the next, at drawable466, starts at 0x0d. The start
         * position skips 0x0c here.
         */
        public static final int drawable453 = 0x7f07000b;
        public static final int drawable454 = 0x7f070044;
        public static final int drawable455 = 0x7f07007e;
        public static final int drawable456 = 0x7f0700b7;
        public static final int drawable457 = 0x7f0700ef;
        public static final int drawable458 = 0x7f070129;
        public static final int drawable459 = 0x7f070162;
        public static final int drawable460 = 0x7f07019b;
        public static final int drawable461 = 0x7f0701d4;
        public static final int drawable462 = 0x7f07020e;
        public static final int drawable463 = 0x7f070246;
        public static final int drawable464 = 0x7f070298;
        public static final int drawable465 = 0x7f0702de;
        public static final int drawable466 = 0x7f07000d;
        public static final int drawable467 = 0x7f070045;
        public static final int drawable468 = 0x7f07007f;
        public static final int drawable469 = 0x7f0700b8;
        public static final int drawable470 = 0x7f0700f0;
        public static final int drawable471 = 0x7f07012a;
        public static final int drawable472 = 0x7f070163;
        public static final int drawable473 = 0x7f07019c;
        public static final int drawable474 = 0x7f0701d5;
        public static final int drawable475 = 0x7f07020f;
        public static final int drawable476 = 0x7f070247;
        public static final int drawable477 = 0x7f07029a;
        public static final int drawable478 = 0x7f0702df;
        public static final int drawable479 = 0x7f07000e;
        public static final int drawable480 = 0x7f070046;
        public static final int drawable481 = 0x7f070080;
        public static final int drawable482 = 0x7f0700b9;
        public static final int drawable483 = 0x7f0700f1;
        public static final int drawable484 = 0x7f07012b;
        public static final int drawable485 = 0x7f070164;
        public static final int drawable486 = 0x7f07019d;
        public static final int drawable487 = 0x7f0701d6;
        public static final int drawable488 = 0x7f070210;
        public static final int drawable489 = 0x7f070249;
        public static final int drawable490 = 0x7f07029c;
        public static final int drawable491 = 0x7f0702e0;
        public static final int drawable492 = 0x7f07000f;
        public static final int drawable493 = 0x7f070047;
        public static final int drawable494 = 0x7f070081;
        public static final int drawable495 = 0x7f0700ba;
        public static final int drawable496 = 0x7f0700f3;
        public static final int drawable497 = 0x7f07012c;
        public static final int drawable498 = 0x7f070165;
        public static final int drawable499 = 0x7f07019f;
        public static final int drawable500 = 0x7f0701d7;
        public static final int drawable501 = 0x7f070211;
        public static final int drawable502 = 0x7f07024a;
        public static final int drawable503 = 0x7f07029e;
        public static final int drawable504 = 0x7f0702e1;
        public static final int drawable505 = 0x7f070010;
        public static final int drawable506 = 0x7f070049;
        public static final int drawable507 = 0x7f070082;
        public static final int drawable508 = 0x7f0700bb;
        public static final int drawable509 = 0x7f0700f5;
        public static final int drawable510 = 0x7f07012d;
        public static final int drawable511 = 0x7f070166;
        public static final int drawable512 = 0x7f0701a0;
        public static final int drawable513 = 0x7f0701d8;
        public static final int drawable514 = 0x7f070212;
        public static final int drawable515 = 0x7f07024b;
        public static final int drawable516 = 0x7f0702a0;
        public static final int drawable517 = 0x7f0702e2;
        public static final int drawable518 = 0x7f070011;
        public static final int drawable519 = 0x7f07004a;
        public static final int drawable520 = 0x7f070083;
        public static final int drawable521 = 0x7f0700bc;
        public static final int drawable522 = 0x7f0700f6;
        public static final int drawable523 = 0x7f07012e;
        public static final int drawable524 = 0x7f070167;
        public static final int drawable525 = 0x7f0701a1;
        public static final int drawable526 = 0x7f0701d9;
        public static final int drawable527 = 0x7f070213;
        public static final int drawable528 = 0x7f07024c;
        public static final int drawable529 = 0x7f0702a2;
        public static final int drawable530 = 0x7f0702e3;
        public static final int drawable531 = 0x7f070012;
        public static final int drawable532 = 0x7f07004b;
        public static final int drawable533 = 0x7f070084;
        public static final int drawable534 = 0x7f0700bd;
        public static final int drawable535 = 0x7f0700f7;
        public static final int drawable536 = 0x7f07012f;
        public static final int drawable537 = 0x7f070168;
        public static final int drawable538 = 0x7f0701a2;
        public static final int drawable539 = 0x7f0701db;
        public static final int drawable540 = 0x7f070214;
        public static final int drawable541 = 0x7f07024d;
        public static final int drawable542 = 0x7f0702a4;
        public static final int drawable543 = 0x7f0702e4;
        public static final int drawable544 = 0x7f070013;
        public static final int drawable545 = 0x7f07004c;
        public static final int drawable546 = 0x7f070085;
        public static final int drawable547 = 0x7f0700be;
        public static final int drawable548 = 0x7f0700f8;
        public static final int drawable549 = 0x7f070131;
        public static final int drawable550 = 0x7f070169;
        public static final int drawable551 = 0x7f0701a3;
        public static final int drawable552 = 0x7f0701dc;
        public static final int drawable553 = 0x7f070215;
        public static final int drawable554 = 0x7f07024e;
        public static final int drawable555 = 0x7f0702a6;
        public static final int drawable556 = 0x7f0702e5;
        public static final int drawable557 = 0x7f070014;
        public static final int drawable558 = 0x7f07004d;
        public static final int drawable559 = 0x7f070087;
        public static final int drawable560 = 0x7f0700bf;
        public static final int drawable561 = 0x7f0700f9;
        public static final int drawable562 = 0x7f070132;
        public static final int drawable563 = 0x7f07016a;
        public static final int drawable564 = 0x7f0701a4;
        public static final int drawable565 = 0x7f0701dd;
        public static final int drawable566 = 0x7f070216;
        public static final int drawable567 = 0x7f07024f;
        public static final int drawable568 = 0x7f0702a8;
        public static final int drawable569 = 0x7f0702e6;
        public static final int drawable570 = 0x7f070015;
        public static final int drawable571 = 0x7f07004e;
        public static final int drawable572 = 0x7f070088;
        public static final int drawable573 = 0x7f0700c0;
        public static final int drawable574 = 0x7f0700fa;
        public static final int drawable575 = 0x7f070133;
        public static final int drawable576 = 0x7f07016b;
        public static final int drawable577 = 0x7f0701a5;
        public static final int drawable578 = 0x7f0701de;
        public static final int drawable579 = 0x7f070217;
        public static final int drawable580 = 0x7f070250;
        public static final int drawable581 = 0x7f0702aa;
        public static final int drawable582 = 0x7f0702e7;
        public static final int drawable583 = 0x7f070016;
        public static final int drawable584 = 0x7f07004f;
        public static final int drawable585 = 0x7f070089;
        public static final int drawable586 = 0x7f0700c1;
        public static final int drawable587 = 0x7f0700fb;
        public static final int drawable588 = 0x7f070134;
        public static final int drawable589 = 0x7f07016d;
        public static final int drawable590 = 0x7f0701a6;
        public static final int drawable591 = 0x7f0701df;
        public static final int drawable592 = 0x7f070219;
        public static final int drawable593 = 0x7f070251;
        public static final int drawable594 = 0x7f0702ac;
        public static final int drawable595 = 0x7f0702e8;
        public static final int drawable596 = 0x7f070017;
        public static final int drawable597 = 0x7f070050;
        public static final int drawable598 = 0x7f07008a;
        public static final int drawable599 = 0x7f0700c3;
        public static final int drawable600 = 0x7f0700fc;
        public static final int drawable601 = 0x7f070135;
        public static final int drawable602 = 0x7f07016f;
        public static final int drawable603 = 0x7f0701a7;
        public static final int drawable604 = 0x7f0701e0;
        public static final int drawable605 = 0x7f07021a;
        public static final int drawable606 = 0x7f070252;
        public static final int drawable607 = 0x7f0702ae;
        public static final int drawable608 = 0x7f0702e9;
        /**
         * This run starts at 0x19 for drawable609, while the run before started at 0x17 for
         * drawable596. The start skips 0x18.
         */
        public static final int drawable609 = 0x7f070019;
        public static final int drawable610 = 0x7f070051;
        public static final int drawable611 = 0x7f07008b;
        public static final int drawable612 = 0x7f0700c4;
        public static final int drawable613 = 0x7f0700fd;
        public static final int drawable614 = 0x7f070136;
        public static final int drawable615 = 0x7f070170;
        public static final int drawable616 = 0x7f0701a8;
        public static final int drawable617 = 0x7f0701e1;
        public static final int drawable618 = 0x7f07021b;
        public static final int drawable619 = 0x7f070253;
        public static final int drawable620 = 0x7f0702b0;
        public static final int drawable621 = 0x7f0702ea;
        public static final int drawable622 = 0x7f07001a;
        public static final int drawable623 = 0x7f070052;
        public static final int drawable624 = 0x7f07008c;
        public static final int drawable625 = 0x7f0700c5;
        public static final int drawable626 = 0x7f0700fe;
        public static final int drawable627 = 0x7f070137;
        public static final int drawable628 = 0x7f070171;
        public static final int drawable629 = 0x7f0701a9;
        public static final int drawable630 = 0x7f0701e2;
        public static final int drawable631 = 0x7f07021c;
        public static final int drawable632 = 0x7f070255;
        public static final int drawable633 = 0x7f0702b2;
        public static final int drawable634 = 0x7f0702eb;
        public static final int drawable635 = 0x7f07001b;
        public static final int drawable636 = 0x7f070053;
        public static final int drawable637 = 0x7f07008d;
        public static final int drawable638 = 0x7f0700c6;
        public static final int drawable639 = 0x7f0700ff;
        public static final int drawable640 = 0x7f070138;
        public static final int drawable641 = 0x7f070172;
        public static final int drawable642 = 0x7f0701ab;
        public static final int drawable643 = 0x7f0701e3;
        public static final int drawable644 = 0x7f07021d;
        public static final int drawable645 = 0x7f070256;
        public static final int drawable646 = 0x7f0702b4;
        public static final int drawable647 = 0x7f0702ec;
        /**
         * The final run, drawable648 to drawable660, goes from 0x1c to 0x2ed. Each entry sits just
         * below the matching entry of the first run, which goes from 0x1d to 0x2ee. So the last
         * names and the first names are close in value, even though they are furthest apart by
         * name.
         */
        public static final int drawable648 = 0x7f07001c;
        public static final int drawable649 = 0x7f070055;
        public static final int drawable650 = 0x7f07008e;
        public static final int drawable651 = 0x7f0700c7;
        public static final int drawable652 = 0x7f070101;
        public static final int drawable653 = 0x7f070139;
        public static final int drawable654 = 0x7f070173;
        public static final int drawable655 = 0x7f0701ac;
        public static final int drawable656 = 0x7f0701e4;
        public static final int drawable657 = 0x7f07021e;
        public static final int drawable658 = 0x7f070257;
        public static final int drawable659 = 0x7f0702b6;
        /**
         * Because each of these fields is a compile-time constant, a class that reads drawable660
         * stores 0x7f0702ed in its own compiled form. After any value here changes, every class
         * that reads it must be recompiled, or it keeps the old number.
         */
        public static final int drawable660 = 0x7f0702ed;

        /**
         * This private constructor is the only one, so DrawableIds cannot be created from outside.
         * Its constants are reached only through the class name.
         */
        private DrawableIds() {}
    }

    /**
     * Holds four constants, all with 0x7f0a in the upper sixteen bits. That prefix differs from
     * the drawable prefix 0x7f07, so none of these values can equal any value in DrawableIds.
     */
    public static final class IdentifierIds
    {
        /**
         * These four values are consecutive. identifierN equals 0x7f0a018c plus N for N from 1 to
         * 4: identifier3 is 0x7f0a018c + 3 = 0x7f0a018f. Unlike DrawableIds, here name order and
         * value order agree.
         */
        public static final int identifier1 = 0x7f0a018d;
        public static final int identifier2 = 0x7f0a018e;
        public static final int identifier3 = 0x7f0a018f;
        public static final int identifier4 = 0x7f0a0190;

        /**
         * This private constructor is the only one, so IdentifierIds is never created. It only
         * exposes its static constants.
         */
        private IdentifierIds() {}
    }

    /**
     * Holds two constants, both with 0x7f0d in the upper sixteen bits. That prefix keeps them
     * apart from the 0x7f07 drawable values and the 0x7f0a identifier values.
     */
    public static final class StringIds
    {
        /**
         * string1 and string2 are far apart in value. 0x54 is 84 and 0x107 is 263, a gap of 179,
         * so no value between them belongs to either name.
         */
        public static final int string1 = 0x7f0d0054;
        public static final int string2 = 0x7f0d0107;

        /**
         * This private constructor is the only one, so StringIds cannot be created from outside.
         * Its two constants are read through the class name.
         */
        private StringIds() {}
    }
}
