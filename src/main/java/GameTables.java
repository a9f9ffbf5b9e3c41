/**
 * Holds the program's fixed numeric data as public static final arrays, all built once in the
 * static initializer when the class is first used. The class has no methods, and other code reads
 * the arrays directly by index. A few values are derived rather than literal. maxLevel and
 * levelStep come from baseCost, and several eventTable entries are computed from stageConfig and
 * spawnTable, so the initializer's assignment order matters. Only the array references are final,
 * so any caller can still write the array contents.
 */
public final class GameTables {
    public static final int[] slotLayout;
    /**
     * maxLevel reads baseCost while the class initializes, so baseCost must stay declared above
     * it. Nothing shown changes baseCost later, and even if something did, maxLevel and levelStep
     * keep the values computed at that point.
     */
    private static int baseCost = 12;
   public static final int maxLevel = 36 + baseCost;
   /**
    * With baseCost 12, maxLevel is 36 + 12 = 48 and levelStep is 48 / 12 = 4. Integer division
    * would drop any remainder if maxLevel stopped being a multiple of 12.
    */
   public static final int levelStep = maxLevel / 12;
   public static final int[] unitInfo;
   public static final int[] priceTable;
   public static final int[] durationTable;
   public static final int[] pairCounts;
   public static final int[][] spawnTable; 
   public static final int[][] stageConfig;
   public static final int[][] routeTable;
   public static final int[] itemTable;
   public static final int[][] eventTable;
   public static final int[][] waveTable;
   public static final int[][] rewardTable;
   public static final int[] curveTable; 
   public static final int[][] bonusTable;
   public static final int[][] sizeTable;
   public static final int[] healthTable;
   public static final int[][] resistTable; 

	static {
        // Fourteen pairs. The first value is 12 in the first seven pairs and 24 in the last seven,
        // and both halves repeat the same second values 1, 4, 2, 0, 3, 7, 5.
        slotLayout = new int[] {12, 1, 12, 4, 12, 2, 12, 0, 12, 3, 12, 7, 12, 5, 24, 1, 24, 4, 24, 2, 24, 0, 24, 3, 24, 7, 24, 5};
        // Nine rows, each made of three-value groups. Rows 6 and 8 are empty, so code walking a
        // row must cope with length 0.
        routeTable = new int[][] {
               {30, 1, 1000, 30, 2, 1000}, 
               {20, 0, 1000, 20, 2, 1000, 20, 3, 1000}, 
               {30, 0, 1000, 20, 1, 1000}, 
               {15, 0, 1000, 15, 2, 1000, 15, 1, 1000}, 
               {10, 0, 1000, 10, 1, 1000, 10, 2, 1000}, 
               {5, 0, 1000, 5, 1, 1000, 5, 2, 1000},
               {}, 
               {30, 0, 1000, 30, 1, 1000, 30, 2, 1000}, 
               {}
        };

       // Eleven rows of differing length, where rows 4, 5 and 8 hold a single 0. Row 1's first
       // value is read when eventTable is built.
       spawnTable = new int[][] {
             {4000, 3000, 2000}, 
             {4000, 3500, 3000, 2000, 2000},
             {5000, 4500, 4000}, 
             {10000, 8000, 6000}, 
             {0}, 
             {0}, 
             {3000, 2500, 2000}, 
             {3000, 2500, 2000}, 
             {0}, 
             {4000, 3500, 3000, 2000, 2000},
             {4000, 3500, 3000, 2000, 2000}
       };
       
       
       // Twelve groups of eight values. In every group but the last, the seventh and eighth slots
       // are 27 and a counter running from 1000 to 1010. The last group ends with 22, 36 instead.
       unitInfo = new int[] {0, 0, 8, 1, 9, 2, 27, 1000, 1, 3, 8, 4, 16, 5, 27, 1001, 0, 6, 7, 7, 8, 8, 27, 1002, 1, 9, 2, 10, 5, 11, 27, 1003, 3, 12, 12, 13, 15, 14, 27, 1004, 5, 15, 9, 16, 16, 17, 27, 1005, 1, 18, 2, 19, 5, 20, 27, 1006, 3, 21, 12, 22, 15, 23, 27, 1007, 5, 24, 9, 25, 16, 26, 27, 1008, 1, 27, 2, 28, 5, 29, 27, 1009, 3, 30, 12, 31, 15, 32, 27, 1010, 5, 33, 9, 34, 16, 35, 22, 36};
       // priceTable and durationTable both hold 37 entries, so the index range 0 to 36 is valid in
       // each.
       priceTable = new int[] {156, 220, 250, 300, 480, 460, 670, 1020, 880, 1160, 1180, 1100, 640, 820, 1300, 850, 1100, 1000, 1700, 1600, 1800, 1600, 1400, 1700, 1900, 1000, 1500, 1300, 1400, 1100, 1200, 1400, 1500, 2200, 1600, 2000, 2600};
       durationTable = new int[] {80, 100, 150, 150, 200, 250, 350, 350, 400, 450, 500, 520, 350, 370, 650, 600, 550, 620, 650, 650, 550, 650, 700, 650, 700, 550, 720, 700, 450, 700, 700, 800, 700, 700, 800, 900, 1000};
       pairCounts = new int[] {10, 211};
       // Nine rows of eleven columns. In every row the first three columns drop by 20000 at each
       // step and the fifth column is 1. A -1 appears in later columns of rows 6 and 8.
       stageConfig = new int[][] {
              {160000, 140000, 120000,  10, 1, 3000, 10, 256, 393228, 393240, 393243}, 
              {120000, 100000,  80000,  15, 1, 2500, 15, 257, 327908, 327921, 327925}, 
              {100000,  80000,  60000,   5, 1, 1500, 20, 258, 393269, 393276, 393279}, 
              {150000, 130000, 110000,   8, 1, 2000, 25, 259, 393288, 393296, 393298}, 
               {80000,  60000,  40000,  30, 1, 1000, 50, 260, 327927, 393221, 393225}, 
               {90000,  70000,  50000,  25, 1, 1500, 40, 261, 393302, 393311, 393314}, 
              {110000,  90000,  70000,  20, 1, 2000, 25, 262, 393264, 720944,   -1}, 
              {130000, 110000,  90000,  20, 1, 3500, 30, 263, 393247, 393258, 393260}, 
              {140000, 120000, 100000,  20, 1, 1000, 25,  -1, 393247,     -1,   -1}
       };
       // Groups of three whose first value rises from 0 to 35 with gaps, so that value is not a
       // direct position in this array.
       itemTable = new int[] {0, 8, 237, 0, 1, 216, 1, 10000, 249, 2, 2, 221, 3, 0, 224, 4, 5, 236, 5, 4, 238, 6, 1, 217, 7, 1, 218, 8, 10002, 250, 9, 1, 219, 11, 10003, 251, 12, 7, 227, 14, 3, 230, 15, 6, 233, 17, 10004, 252, 18, 0, 225, 19, 2, 222, 20, 1, 220, 21, 6, 234, 23, 10007, 253, 24, 3, 231, 25, 7, 228, 26, 10006, 254, 27, 2, 223, 29, 10005, 255, 30, 0, 226, 31, 3, 232, 33, 7, 229, 35, 6, 235};
       // Built after stageConfig and spawnTable because three kinds of row read them. Row 2 gets
       // 2500 + 1000 = 3500, and rows 3, 13 and 15 get 4000 + 1000 = 5000. Moving this assignment
       // above either table would throw a NullPointerException during class initialization,
       // surfacing as ExceptionInInitializerError.
       eventTable = new int[][] {
               {5, 300, 0, 203, 3, 1, 5, 1500, 0, 216, 5, 600, 3, 0, 5, 1500, 0, 237, 5, 250, 4, -1, 6, 0, 5, 600, 0, 205, 0, 206, 7, 2}, 
               {5, 250, 3, -1, 5, 1500, 1, -1, 5, 600, 4, -1}, 
               {5, stageConfig[1][5] + 1000, 0, 207, 11, 3}, 
               {22, 3, 5, spawnTable[1][0] + 1000, 17, 0, 0, 208, 8, 4, 19, 0, 0, 214, 8, 9, 20, 0}, 
               {5, 500, 0, 209, 9, 5}, 
               {5, 200, 0, 210, 10, 6}, 
               {6, 0, 6, 0, 5, 500, 0, 239, 21, 11}, 
               {5, 200, 12, 0}, 
               {5, 200, 14, 0, 4, -1, 16, 7, 15, 0}, 
               {0, 215, 18, 10}, 
               {0, 207, 11, -1}, 
               {0, 240, 21, 12},
               {5, 1500, 0, 242, 11, 13},
               {22, 13, 5, spawnTable[1][0] + 1000, 17, 0, 0, 241, 8, 14, 19, 0, 0, 214, 8, 9, 20, 0}, 
               {5, 500, 0, 243, 11, 15}, 
               {22, 15, 5, spawnTable[1][0] + 1000, 17, 0, 0, 244, 8, 16, 19, 0, 0, 214, 8, 9, 20, 0}, 
               {5, 200, 9, 17},
               {5, 500, 0, 245, 9, 18},
               {5, 1500, 0, 212}
       };
       // Twenty-nine rows of four values. First values can repeat, for example 19 in four
       // consecutive rows.
       waveTable = new int[][] {
               {0, 100, 60, 89}, 
               {2, 50, 61, 90}, 
               {3, 25, 62, 91}, 
               {4, 25, 63, 92}, 
               {6, 25, 64, 93}, 
               {7, 50, 65, 94}, 
               {8, 50, 66, 95}, 
               {9, 1, 67, 96}, 
               {13, 75, 68, 97}, 
               {14, 75, 69, 98}, 
               {15, 50, 70, 99}, 
               {16, 50, 71, 100}, 
               {17, 10, 72, 101}, 
               {18, 5, 73, 102}, 
               {19, 12, 86, 112},
               {19, 24, 85, 112}, 
               {19, 36, 84, 112}, 
               {19, 48, 83, 112}, 
               {21, 3, 82, 111}, 
               {20, 5, 87, 113}, 
               {20, 10, 88, 113}, 
               {22, 5, 78, 107}, {23, 5, 79, 108}, {1, 5, 81, 110}, 
               {24, 10, 80, 109}, 
               {25, 1, 74, 103}, 
               {26, 1, 75, 104}, 
               {27, 1, 76, 105}, 
               {40, 1, 77, 106}
               };
       // Thirteen rows of varying length. The first row starts with -1 and the last with 36, each
       // followed by six groups of three. The middle rows are a head value followed by pairs.
       rewardTable = new int[][] {
               {-1, 0, 720950, 175, 0, 720953, 176, 0, 720955, 177, 0, 786447, 178, 0, 786444, 179, 0, 786449, 180}, 
               {12, 3, 149}, 
               {13, 3, 156}, 
               {16, 5, 141}, 
               {21, 3, 150}, 
               {25, 4, 142, 3, 143, 4, 144, 3, 145, 4, 146, 3, 147}, 
               {26, 5, 148}, 
               {150, 2, 151, 1, 152, 2, 153, 1, 154, 2, 155}, 
               {151, 2, 157, 1, 158, 2, 159}, 
               {152, 2, 160, 1, 161, 2, 162, 1, 163}, 
               {153, 2, 164, 1, 165, 2, 166, 1, 167}, 
               {154, 2, 168, 1, 169, 2, 170, 1, 171, 6, 172, 2, 173, 1, 174}, 
               {36, 0, 720957, 182, 0, 720959, 183, 0, 720961, 184, 0, 786451, 185, 0, 851971, 186, 0, 851969, 187}
               };

       // Seventeen pairs whose first values are 291 through 307, each appearing once in shuffled
       // order.
       curveTable = new int[] {291, 0, 297, 17, 292, 1, 301, 14, 300, 0, 295, 15, 303, 0, 293, 3, 296, 5, 305, 4, 307, 10, 298, 1, 306, 0, 299, 2, 304, 26, 302, 14, 294, 4};
       bonusTable = new int[][] {{127, 0, 100}, {128, 2, 100}, {129, 0, 100}, {130, 2, 100}, {131, 1, 100}, {132, 2, 100}, {133, 2, 100}, {134, 1, 100}, {135, 2, 100}, {136, 0, 100}, {137, 1, 100}, {138, 1, 100}};
       // sizeTable, healthTable, resistTable and spawnTable all have eleven entries, so a single
       // index from 0 to 10 fits each of them.
       sizeTable = new int[][] {{250, 4}, {250, 4}, {250, 4}, {250, 4}, {300, 5}, {300, 5}, {300, 5}, {300, 5}, {400, 6}, {400, 6}, {400, 6}};
       healthTable = new int[] {60, 100, 180, 70, 80, 90, 100, 100, 100, 100, 100};
       resistTable = new int[][] {{0, 0, 0, 100, 0, 0}, {0, 0, 100, 50, 0, 0}, {0, 0, 25, 25, 75, 0}, {0, 0, 50, 50, 50, 100}, {75, 50, 50, 50, 50, 50}, {50, 75, 50, 50, 50, 50}, {40, 40, 60, 50, 75, 20}, {40, 40, 60, 50, 75, 20}, {40, 40, 60, 50, 80, 20}, {40, 40, 60, 50, 80, 20}, {40, 40, 50, 50, 90, 20}};
   }
}
