/*
 * Builds small GIF images in code: getImageBytes maps an exact file name to one of eleven static
 * builders, and each builder allocates a new byte array and writes a complete GIF stream into it,
 * index by index. No state is shared between calls, so the builders can run in any order and a
 * caller may change a returned array without affecting later lookups. Up to the trailer, every
 * builder writes the same block sequence: a 13-byte header, a global color table sized by the
 * header's packed byte, a graphic control extension that marks one table entry transparent, an
 * image descriptor, one LZW data sub-block, a zero block terminator and the trailer byte.
 * Everything after the color table moves with the table's size, so each builder hard-codes its own
 * offsets.
 */
package com.altarel.media.gui;

import com.altarel.util.DebugOut;

/*
 * Supplies the raw GIF bytes for the playback control buttons.
 * The images are hardcoded as byte arrays rather than loaded from files.
 */
public class ButtonImages extends GUIImages
{  
   /*
    * Returns the GIF bytes for the named image, or null if the name is unknown.
    */  
   public byte[] getImageBytes(String name)
   {
      // Starts as null so that a name matching none of the branches falls through to the final
      // else and is returned unchanged.
      byte[] bytes = null;
      
      // Matching is exact and case-sensitive through String.equals, so a name such as "PLAYI.GIF"
      // takes the else branch. A null name throws NullPointerException here, because equals is
      // called on it. Each builder allocates a new array, so two lookups of the same name return
      // distinct arrays.
      if (name.equals("playi.gif"))
         bytes = getPlayI();
      else if (name.equals("playu.gif"))
         bytes = getPlayU();
      else if (name.equals("playx.gif"))
         bytes = getPlayX();
      else if (name.equals("stopi.gif"))
         bytes = getStopI();
      else if (name.equals("stopu.gif"))
         bytes = getStopU();
      else if (name.equals("stopx.gif"))
         bytes = getStopX();
      else if (name.equals("pausei.gif"))
         bytes = getPauseI();
      else if (name.equals("pauseu.gif"))
         bytes = getPauseU();
      else if (name.equals("pausex.gif"))
         bytes = getPauseX();
      else if (name.equals("muteu.gif"))
         bytes = getMuteU();
      else if (name.equals("muted.gif"))
         bytes = getMuteD();
      else
         DebugOut.println("ButtonImages: getImageBytes - no image bytes found for image '" + name + "'.");
      
      // Holds either a freshly built array or null after the DebugOut message, so callers must
      // check for null before decoding.
      return bytes;
   }

   /*
    * Each of the following methods returns a complete GIF89a file.
    * The indexes follow the byte order of the file; bytes not assigned stay 0.
    */
   static byte[] getPlayI(){
      // signature
      byte[] iPlay = new byte[146];
      // Bytes 0 to 12 are the 13-byte header: six signature values, screen width, screen height,
      // packed byte, background index and aspect ratio. The array allocated just above has 146
      // bytes, which is 81 bytes of header, color table, extension, descriptor, code size and
      // length byte, plus 63 data bytes, plus the terminator and trailer.
      iPlay[0] = (byte)71;
      iPlay[1] = (byte)73;
      iPlay[2] = (byte)70;
      iPlay[3] = (byte)56;
      iPlay[4] = (byte)57;
      iPlay[5] = (byte)97;
      
      // width
      iPlay[6] = (byte) 16;
      // Multi-byte GIF sizes are little-endian, low byte first, so 16 and 0 give 16 + 0*256 = 16
      // pixels. The descriptor repeats this width at offsets 74 and 75.
      iPlay[7] = 0;
      
      // height
      iPlay[8] = (byte)15;
      // Height 15 + 0*256 = 15 pixels, repeated at offsets 76 and 77 in the descriptor.
      iPlay[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      iPlay[10] = -77;
      
      // background index
      iPlay[11] = 0;
      
      // pixel aspect ratio
      iPlay[12] = 0;
      
      // global color table, 16 entries (indexes 13 to 60)
      
      iPlay[16] = 90;
      // The table layout follows from byte 10: -77 is 179 unsigned, which is 1011 0011. The top
      // bit turns on a global table, 011 gives a color resolution of 4 bits, and the low 011 gives
      // 2^(3+1) = 16 entries, so 48 bytes fill offsets 13 to 60. Entry n starts at 13 + 3n. Here
      // entries 1 to 13 are assigned from offset 16, while entry 0 (13 to 15) and entries 14 and
      // 15 (55 to 60) keep the array default of zero.
      iPlay[17] = 99;
      iPlay[18] = 90;
      
      // Entry 2, at offsets 19 to 21. Each triple is red, green and blue in that order.
      iPlay[19] = 107;
      iPlay[20] = 115;
      iPlay[21] = 107;
      
      // Java bytes are signed, so channel values above 127 are written as negatives: -124 stands
      // for 256 - 124 = 132 in each channel of entry 3.
      iPlay[22] = -124;
      iPlay[23] = -124;
      iPlay[24] = -124;
      
      iPlay[25] = -116;
      iPlay[26] = -116;
      iPlay[27] = -116;
      
      iPlay[28] = -100;
      iPlay[29] = -100;
      iPlay[30] = -100;
      
      iPlay[31] = -91;
      iPlay[32] = -91;
      iPlay[33] = -91;
      
      iPlay[34] = -75;
      iPlay[35] = -75;
      iPlay[36] = -75;
      
      // Entry 8, at offsets 37 to 39. -67 is 189 unsigned.
      iPlay[37] = -67;
      iPlay[38] = -67;
      iPlay[39] = -67;
      
      iPlay[40] = -50;
      iPlay[41] = -50;
      iPlay[42] = -50;
      
      iPlay[43] = -34;
      iPlay[44] = -34;
      iPlay[45] = -34;
      
      iPlay[46] = -25;
      iPlay[47] = -25;
      iPlay[48] = -25;
      
      // Entry 12, at offsets 49 to 51. This -64 triple (192 unsigned) is the one the transparent
      // index at offset 67 selects.
      iPlay[49] = -64;
      iPlay[50] = -64;
      iPlay[51] = -64;
      
      // Entry 13, at offsets 52 to 54, is the last assigned one. -1 is 255 unsigned in every
      // channel.
      iPlay[52] = -1;
      iPlay[53] = -1;
      iPlay[54] = -1;
      
      // graphics control extension start indicator
      iPlay[61] = (byte)33;
      
      // graphics extension label
      iPlay[62] = (byte)0xf9;
      
      // block size
      iPlay[63] = (byte)4;
      
      // packed field
      // transparent flag
      iPlay[64] = (byte)1;
      
      // delay time
      iPlay[65] = (byte)0;
      // Offsets 61 to 68 form the graphic control extension. Block size 4 counts the packed byte,
      // the two delay bytes and the transparent index, and a zero terminator follows. Packed value
      // 1 sets only the transparent-color bit. Transparent index 12 points to 13 + 3*12 = 49, the
      // -64 triple, so pixels using it are shown as transparent. If the table is edited, this
      // index must move with that entry.
      iPlay[66] = (byte)0;
      
      // transparent color index
      iPlay[67] = (byte)12;
      
      // terminator
      iPlay[68] = (byte)0;
      
      // image descriptor start indicator
      iPlay[69] = (byte)44;
      
      // left
      iPlay[70] = (byte)0;
      // The image descriptor begins at offset 69 with its introducer byte. Left and top are zero,
      // so the image sits at the screen origin.
      iPlay[71] = 0;
      
      // top
      iPlay[72] = 0;
      // Top position is zero, written low byte first like every other two-byte field.
      iPlay[73] = 0;
      
      // width
      iPlay[74] = (byte)16;
      // The descriptor width matches the header's 16, so the single image covers the whole logical
      // screen.
      iPlay[75] = 0;
      
      // height
      iPlay[76] = (byte)15;
      // Height 15, matching the header. The packed byte 64 that follows is 0100 0000: only the
      // interlace bit is set, so there is no local color table and the decoder reads rows in
      // interlaced order with the global table.
      iPlay[77] = 0;
      
      // packed fields: interlace flag
      iPlay[78] = (byte)64;
      
      // lzw minimum code size
      iPlay[79] = (byte)4;
      
      // number bytes in data block
      iPlay[80] = 63;
      
      // The code size at 79 is 4, matching the 16-entry table (2^4). The length byte 63 at offset
      // 80 counts data bytes 81 to 143, so offset 144 must hold the zero terminator. Changing the
      // data means updating this count, the terminator and trailer offsets, and the array size
      // together.
      iPlay[81] = -112;
      iPlay[82] = -55;
      iPlay[83] = 73;
      iPlay[84] = -85;
      iPlay[85] = 12;
      iPlay[86] = -51;
      iPlay[87] = 20;
      iPlay[88] = 50;
      iPlay[89] = 68;
      iPlay[90] = -8;
      // Offset 91 is skipped, so the data byte there is the array's default zero.
      iPlay[92] = 64;
      iPlay[93] = 97;
      iPlay[94] = 77;
      iPlay[95] = -125;
      iPlay[96] = 32;
      iPlay[97] = -95;
      iPlay[98] = 117;
      iPlay[99] = 5;
      iPlay[100] = -87;
      iPlay[101] = 58;
      iPlay[102] = -94;
      iPlay[103] = -94;
      iPlay[104] = 59;
      iPlay[105] = 97;
      iPlay[106] = -55;
      iPlay[107] = 105;
      iPlay[108] = -108;
      iPlay[109] = 103;
      iPlay[110] = 123;
      iPlay[111] = 53;
      iPlay[112] = 29;
      iPlay[113] = 24;
      iPlay[114] = -53;
      iPlay[115] = -64;
      iPlay[116] = -119;
      iPlay[117] = 46;
      iPlay[118] = -120;
      iPlay[119] = -55;
      iPlay[120] = -3;
      iPlay[121] = 84;
      iPlay[122] = -104;
      iPlay[123] = -123;
      iPlay[124] = 2;
      iPlay[125] = 7;
      iPlay[126] = -77;
      iPlay[127] = 20;
      iPlay[128] = 15;
      iPlay[129] = 26;
      iPlay[130] = -126;
      iPlay[131] = -128;
      iPlay[132] = -39;
      iPlay[133] = -62;
      iPlay[134] = 16;
      iPlay[135] = -92;
      iPlay[136] = 30;
      iPlay[137] = -42;
      iPlay[138] = 113;
      iPlay[139] = -25;
      iPlay[140] = 3;
      iPlay[141] = 14;
      iPlay[142] = 101;
      iPlay[143] = 17;
      
      // block terminator
      iPlay[144] = 0;
      
      // trailer
      iPlay[145] = (byte)59;
      
      // A new 146-byte array is built on every call; nothing is cached between calls.
      return iPlay;
   }
   
   /**
    * Uses the same 16-by-15 layout and 16-entry table as getPlayI, so all fixed offsets from 61
    * onward are the same. The data block is one byte longer, and every later offset shifts by one.
    */
   static byte[] getPlayU(){
      // 147 = 81 header-through-length bytes + 64 data bytes + terminator + trailer.
      byte[] uPlay = new byte[147];
      // signature
      uPlay[0] = (byte)71;
      uPlay[1] = (byte)73;
      uPlay[2] = (byte)70;
      uPlay[3] = (byte)56;
      uPlay[4] = (byte)57;
      uPlay[5] = (byte)97;
      
      // width
      uPlay[6] = (byte) 16;
      uPlay[7] = 0;
      
      // height
      uPlay[8] = (byte)15;
      uPlay[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      uPlay[10] = -77;
      
      // background index
      uPlay[11] = -1;
      
      // pixel aspect ratio
      uPlay[12] = 0;
      
      // global color table, 16 entries (indexes 13 to 60)
      
      uPlay[16] = 107;
      // Entries 1 to 12 are assigned, at offsets 16 to 51. Entry 0 and entries 13 to 15 (52 to 60)
      // stay zero. The values match getPlayI's entries 2 to 13, shifted down one position.
      uPlay[17] = 115;
      uPlay[18] = 107;
      
      uPlay[19] = -124;
      uPlay[20] = -124;
      uPlay[21] = -124;
      
      uPlay[22] = -116;
      uPlay[23] = -116;
      uPlay[24] = -116;
      
      uPlay[25] = -100;
      uPlay[26] = -100;
      uPlay[27] = -100;
      
      uPlay[28] = -91;
      uPlay[29] = -91;
      uPlay[30] = -91;
      
      uPlay[31] = -75;
      uPlay[32] = -75;
      uPlay[33] = -75;
      
      uPlay[34] = -67;
      uPlay[35] = -67;
      uPlay[36] = -67;
      
      uPlay[37] = -50;
      uPlay[38] = -50;
      uPlay[39] = -50;
      
      uPlay[40] = -34;
      uPlay[41] = -34;
      uPlay[42] = -34;
      
      uPlay[43] = -25;
      uPlay[44] = -25;
      uPlay[45] = -25;
      
      uPlay[46] = -64;
      uPlay[47] = -64;
      uPlay[48] = -64;
      
      // Entry 12, at offsets 49 to 51, is the last assigned entry here.
      uPlay[49] = -1;
      uPlay[50] = -1;
      uPlay[51] = -1;
      
      // graphics control extension start indicator
      uPlay[61] = (byte)33;
      
      // graphics extension label
      uPlay[62] = (byte)0xf9;
      
      // block size
      uPlay[63] = (byte)4;
      
      // packed field
      // transparent flag
      uPlay[64] = (byte)1;
      
      // delay time
      uPlay[65] = (byte)0;
      // Transparent index 11 points to 13 + 3*11 = 46, which holds the -64 triple. The index is
      // one lower than in getPlayI because the same color sits one entry earlier in this table.
      uPlay[66] = (byte)0;
      
      // transparent color index
      uPlay[67] = (byte)11;
      
      // terminator
      uPlay[68] = (byte)0;
      
      // image descriptor start indicator
      uPlay[69] = (byte)44;
      
      // left
      uPlay[70] = (byte)0;
      uPlay[71] = 0;
      
      // top
      uPlay[72] = 0;
      uPlay[73] = 0;
      
      // width
      uPlay[74] = (byte)16;
      uPlay[75] = 0;
      
      // height
      uPlay[76] = (byte)15;
      uPlay[77] = 0;
      
      // packed fields: interlace flag
      uPlay[78] = (byte)64;
      
      // lzw minimum code size
      uPlay[79] = (byte)4;
      
      // number bytes in data block
      uPlay[80] = 64;
      
      // Length 64 at offset 80 covers data bytes 81 to 144, so the terminator falls at 145 and the
      // trailer at 146, the last index of the 147-byte array.
      uPlay[81] = 112;
      uPlay[82] = -55;
      uPlay[83] = 73;
      uPlay[84] = -85;
      uPlay[85] = 20;
      uPlay[86] = -22;
      uPlay[87] = 28;
      uPlay[88] = 83;
      uPlay[89] = -54;
      uPlay[90] = 16;
      uPlay[91] = 1;
      // Offset 92 is skipped and keeps the default zero as a data byte.
      uPlay[93] = 80;
      uPlay[94] = 2;
      uPlay[95] = 99;
      uPlay[96] = 106;
      uPlay[97] = -94;
      uPlay[98] = 117;
      uPlay[99] = 9;
      uPlay[100] = -87;
      uPlay[101] = 74;
      uPlay[102] = 30;
      uPlay[103] = -83;
      uPlay[104] = 123;
      uPlay[105] = 49;
      uPlay[106] = 9;
      uPlay[107] = -94;
      uPlay[108] = -99;
      uPlay[109] = -16;
      uPlay[110] = 56;
      uPlay[111] = -107;
      uPlay[112] = 93;
      uPlay[113] = -64;
      uPlay[114] = -22;
      uPlay[115] = -78;
      uPlay[116] = -32;
      uPlay[117] = 14;
      uPlay[118] = 40;
      uPlay[119] = 44;
      uPlay[120] = -95;
      uPlay[121] = -120;
      uPlay[122] = -106;
      uPlay[123] = 82;
      uPlay[124] = 34;
      uPlay[125] = -127;
      uPlay[126] = -117;
      uPlay[127] = -19;
      uPlay[128] = 24;
      uPlay[129] = -74;
      uPlay[130] = 77;
      uPlay[131] = -89;
      uPlay[132] = -87;
      uPlay[133] = -29;
      uPlay[134] = 117;
      uPlay[135] = 8;
      uPlay[136] = -126;
      uPlay[137] = 95;
      uPlay[138] = -110;
      uPlay[139] = -111;
      uPlay[140] = 117;
      uPlay[141] = 38;
      uPlay[142] = -111;
      uPlay[143] = -82;
      uPlay[144] = 8;
      
      // block terminator
      uPlay[145] = 0;
      
      // trailer
      uPlay[146] = (byte)59;
      
      // A fresh 147-byte array is returned on every call.
      return uPlay;
   }
   
   /**
    * Byte 10 is -111, which is 145 unsigned, or 1001 0001: a global table with a color resolution
    * of 2 bits and 2^(1+1) = 4 entries, 12 bytes at offsets 13 to 24. Everything after the table
    * therefore starts 36 bytes earlier than in the 16-entry builders: the extension at 25, the
    * descriptor at 33, the code size at 43, the length at 44 and the data at 45.
    */
   static byte[] getPlayX(){
      // The allocated length of 124 reaches past the trailer at 83 to hold the assignments from 84
      // to 123.
      byte[] xPlay = new byte[124];
      // signature
      xPlay[0] = (byte)71;
      xPlay[1] = (byte)73;
      xPlay[2] = (byte)70;
      xPlay[3] = (byte)56;
      xPlay[4] = (byte)57;
      xPlay[5] = (byte)97;
      
      // width
      xPlay[6] = (byte) 16;
      xPlay[7] = 0;
      
      // height
      xPlay[8] = (byte)15;
      xPlay[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      xPlay[10] = -111;
      
      // background index
      xPlay[11] = -1;
      
      // pixel aspect ratio
      xPlay[12] = 0;
      
      // global color table, 4 entries (indexes 13 to 24)
      
      xPlay[13] = -128;
      // Entries 0 to 2 are assigned at offsets 13 to 21: -128 (128 unsigned), -64 and -1. Entry 3
      // (22 to 24) stays zero.
      xPlay[14] = -128;
      xPlay[15] = -128;
      
      xPlay[16] = -64;
      xPlay[17] = -64;
      xPlay[18] = -64;
      
      xPlay[19] = -1;
      xPlay[20] = -1;
      xPlay[21] = -1;
      
      
      // graphics control extension start indicator
      xPlay[25] = (byte)33;
      
      // graphics extension label
      xPlay[26] = (byte)0xf9;
      
      // block size
      xPlay[27] = (byte)4;
      
      // packed field
      // transparent flag
      xPlay[28] = (byte)1;
      
      // delay time
      xPlay[29] = (byte)0;
      // The delay is zero. Transparent index 1 points to offset 13 + 3 = 16, the -64 triple.
      xPlay[30] = (byte)0;
      
      // transparent color index
      xPlay[31] = (byte)1;
      
      // terminator
      xPlay[32] = (byte)0;
      
      // image descriptor start indicator
      xPlay[33] = (byte)44;
      
      // left
      xPlay[34] = (byte)0;
      // The left position high byte is zero, so the image starts at column 0.
      xPlay[35] = 0;
      
      // top
      xPlay[36] = 0;
      xPlay[37] = 0;
      
      // width
      xPlay[38] = (byte)16;
      xPlay[39] = 0;
      
      // height
      xPlay[40] = (byte)15;
      // Height 15 matches the header. The interlace byte 64 and the code size follow at 42 and 43.
      xPlay[41] = 0;
      
      // packed fields: interlace flag
      xPlay[42] = (byte)64;
      
      // lzw minimum code size
      xPlay[43] = (byte)2;
      
      // number bytes in data block
      xPlay[44] = 37;
      
      // The code size at 43 is 2, matching the 4-entry table (2^2). The length byte 37 at offset
      // 44 covers data bytes 45 to 81, which puts the zero terminator at 82 and the trailer at 83.
      xPlay[45] = -116;
      xPlay[46] = -113;
      xPlay[47] = 105;
      xPlay[48] = -64;
      xPlay[49] = -19;
      xPlay[50] = 44;
      xPlay[51] = -60;
      xPlay[52] = 122;
      xPlay[53] = 76;
      xPlay[54] = 77;
      xPlay[55] = 40;
      xPlay[56] = -19;
      xPlay[57] = 5;
      xPlay[58] = 26;
      xPlay[59] = 81;
      xPlay[60] = -22;
      xPlay[61] = 125;
      xPlay[62] = 81;
      xPlay[63] = 71;
      xPlay[64] = 30;
      xPlay[65] = 85;
      xPlay[66] = -71;
      xPlay[67] = -99;
      xPlay[68] = -38;
      xPlay[69] = -41;
      xPlay[70] = 40;
      xPlay[71] = 44;
      xPlay[72] = 24;
      xPlay[73] = -68;
      xPlay[74] = -64;
      xPlay[75] = 104;
      xPlay[76] = 62;
      xPlay[77] = -76;
      xPlay[78] = 59;
      xPlay[79] = 103;
      xPlay[80] = 93;
      xPlay[81] = 1;
      
      // block terminator
      xPlay[82] = 0;
      
      // trailer
      xPlay[83] = (byte)59;
      
      // bytes following the trailer
      xPlay[84] = (byte)-85;
      // The array continues after the trailer. Offsets 84 to 121 and 123 are assigned, 122 keeps
      // the default zero, and the length of 124 is sized to include them.
      xPlay[85] = (byte)28;
      xPlay[86] = (byte)56;
      xPlay[87] = (byte)107;
      xPlay[88] = (byte)12;
      xPlay[89] = (byte)-64;
      xPlay[90] = (byte)-35;
      xPlay[91] = (byte)-104;
      xPlay[92] = (byte)-11;
      xPlay[93] = (byte)113;
      xPlay[94] = (byte)-98;
      xPlay[95] = (byte)56;
      xPlay[96] = (byte)14;
      xPlay[97] = (byte)38;
      xPlay[98] = (byte)5;
      xPlay[99] = (byte)-126;
      xPlay[100] = (byte)-22;
      xPlay[101] = (byte)-38;
      xPlay[102] = (byte)-91;
      xPlay[103] = (byte)-16;
      xPlay[104] = (byte)20;
      xPlay[105] = (byte)-58;
      xPlay[106] = (byte)-25;
      xPlay[107] = (byte)108;
      xPlay[108] = (byte)-82;
      xPlay[109] = (byte)-103;
      xPlay[110] = (byte)-123;
      xPlay[111] = (byte)-77;
      xPlay[112] = (byte)-63;
      xPlay[113] = (byte)62;
      xPlay[114] = (byte)-68;
      xPlay[115] = (byte)-78;
      xPlay[116] = (byte)13;
      xPlay[117] = (byte)80;
      xPlay[118] = (byte)-9;
      xPlay[119] = (byte)43;
      xPlay[120] = (byte)-91;
      xPlay[121] = (byte)34;
      xPlay[123] = (byte)59;
      
      // A new 124-byte array is returned on every call.
      return xPlay;
   }

   
   //STOP BUTTON
   static byte[] getStopI(){
      // The stop images are 15 pixels wide, not 16, but use the same 16-entry layout as the play
      // images. 161 = 81 + 78 data bytes + terminator + trailer.
      byte[] iStop = new byte[161];
      // signature
      iStop[0] = (byte)71;
      iStop[1] = (byte)73;
      iStop[2] = (byte)70;
      iStop[3] = (byte)56;
      iStop[4] = (byte)57;
      iStop[5] = (byte)97;
      
      // width
      iStop[6] = (byte) 15;
      // Width 15 + 0*256 = 15, repeated in the descriptor at offsets 74 and 75.
      iStop[7] = 0;
      
      // height
      iStop[8] = (byte)15;
      iStop[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      iStop[10] = -77;
      
      // background index
      iStop[11] = -1;
      
      // pixel aspect ratio
      iStop[12] = 0;
      
      // global color table, 16 entries (indexes 13 to 60)
      
      iStop[16] = 66;
      // Entries 1 to 14 are assigned, at offsets 16 to 57. Entry 0 and entry 15 (58 to 60) stay
      // zero. This table carries one entry more than getPlayI's, added at the start (66, 74, 66).
      iStop[17] = 74;
      iStop[18] = 66;
      
      iStop[19] = 90;
      iStop[20] = 99;
      iStop[21] = 90;
      
      iStop[22] = 107;
      iStop[23] = 115;
      iStop[24] = 107;
      
      iStop[25] = -124;
      iStop[26] = -124;
      iStop[27] = -124;
      
      iStop[28] = -116;
      iStop[29] = -116;
      iStop[30] = -116;
      
      iStop[31] = -100;
      iStop[32] = -100;
      iStop[33] = -100;
      
      iStop[34] = -91;
      iStop[35] = -91;
      iStop[36] = -91;
      
      iStop[37] = -75;
      iStop[38] = -75;
      iStop[39] = -75;
      
      // Entry 9, at offsets 40 to 42. -67 is 189 unsigned.
      iStop[40] = -67;
      iStop[41] = -67;
      iStop[42] = -67;
      
      iStop[43] = -50;
      iStop[44] = -50;
      iStop[45] = -50;
      
      iStop[46] = -34;
      iStop[47] = -34;
      iStop[48] = -34;
      
      iStop[49] = -25;
      iStop[50] = -25;
      iStop[51] = -25;
      
      iStop[52] = -64;
      iStop[53] = -64;
      iStop[54] = -64;
      
      iStop[55] = -1;
      iStop[56] = -1;
      iStop[57] = -1;
      
      // graphics control extension start indicator
      iStop[61] = (byte)33;
      
      // graphics extension label
      iStop[62] = (byte)0xf9;
      
      // block size
      iStop[63] = (byte)4;
      
      // packed field
      // transparent flag
      iStop[64] = (byte)1;
      
      // delay time
      iStop[65] = (byte)0;
      // Transparent index 13 points to 13 + 3*13 = 52, the -64 triple at 52 to 54. Because of the
      // extra leading entry, the index is one higher than in getPlayI.
      iStop[66] = (byte)0;
      
      // transparent color index
      iStop[67] = (byte)13;
      
      // terminator
      iStop[68] = (byte)0;
      
      // image descriptor start indicator
      iStop[69] = (byte)44;
      
      // left
      iStop[70] = (byte)0;
      iStop[71] = 0;
      
      // top
      iStop[72] = 0;
      iStop[73] = 0;
      
      // width
      iStop[74] = (byte)15;
      // The descriptor width of 15 matches the header at offsets 6 and 7.
      iStop[75] = 0;
      
      // height
      iStop[76] = (byte)15;
      iStop[77] = 0;
      
      // packed fields: interlace flag
      iStop[78] = (byte)64;
      
      // lzw minimum code size
      iStop[79] = (byte)4;
      
      // number bytes in data block
      iStop[80] = 78;
      
      // Length 78 at offset 80 covers data bytes 81 to 158, so the terminator is at 159 and the
      // trailer at 160.
      iStop[81] = -80;
      iStop[82] = -55;
      iStop[83] = 73;
      iStop[84] = 107;
      iStop[85] = 19;
      iStop[86] = 78;
      iStop[87] = 37;
      iStop[88] = 116;
      iStop[89] = -114;
      iStop[90] = 41;
      iStop[91] = -60;
      iStop[92] = 32;
      
      // Offset 93 is not assigned, so that data byte is zero.
      iStop[94] = 18;
      iStop[95] = -58;
      iStop[96] = 48;
      iStop[97] = -117;
      iStop[98] = -94;
      iStop[99] = 113;
      iStop[100] = -57;
      iStop[101] = 88;
      iStop[102] = 118;
      iStop[103] = 5;
      iStop[104] = 40;
      iStop[105] = 10;
      iStop[106] = -76;
      iStop[107] = 123;
      iStop[108] = 57;
      iStop[109] = 120;
      iStop[110] = -82;
      iStop[111] = -37;
      iStop[112] = 88;
      iStop[113] = -70;
      iStop[114] = -62;
      iStop[115] = 5;
      iStop[116] = -98;
      iStop[117] = -125;
      iStop[118] = 21;
      iStop[119] = 11;
      iStop[120] = -51;
      iStop[121] = 72;
      iStop[122] = -106;
      iStop[123] = -28;
      iStop[124] = -92;
      iStop[125] = -58;
      iStop[126] = 108;
      iStop[127] = 34;
      iStop[128] = 77;
      iStop[129] = 39;
      iStop[130] = -33;
      
      iStop[131] = -90;
      iStop[132] = -11;
      iStop[133] = 116;
      iStop[134] = -96;
      iStop[135] = 84;
      iStop[136] = -45;
      iStop[137] = 67;
      iStop[138] = -80;
      iStop[139] = -118;
      iStop[140] = -27;
      iStop[141] = 124;
      iStop[142] = 64;
      iStop[143] = -62;
      iStop[144] = 108;
      iStop[145] = 113;
      iStop[146] = 32;
      iStop[147] = -86;
      iStop[148] = 2;
      iStop[149] = -115;
      iStop[150] = -126;
      iStop[151] = -128;
      iStop[152] = 13;
      iStop[153] = -64;
      iStop[154] = 110;
      iStop[155] = -69;
      iStop[156] = -37;
      iStop[157] = -115;
      iStop[158] = 8;
      
      // block terminator
      iStop[159] = 0;
      
      // trailer
      iStop[160] = (byte)59;
      
      // A new 161-byte array is returned on every call.
      return iStop;
   }
   
   /**
    * 15 by 15 like getStopI, with the same color entries as getPlayI (1 to 13) and so the same
    * transparent index, 12. The data block is 80 bytes.
    */
   static byte[] getStopU(){
      // 163 = 81 + 80 data bytes + terminator + trailer.
      byte[] uStop = new byte[163];
      // signature
      uStop[0] = (byte)71;
      uStop[1] = (byte)73;
      uStop[2] = (byte)70;
      uStop[3] = (byte)56;
      uStop[4] = (byte)57;
      uStop[5] = (byte)97;
      
      // width
      uStop[6] = (byte) 15;
      uStop[7] = 0;
      
      // height
      uStop[8] = (byte)15;
      uStop[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      uStop[10] = -77;
      
      // background index
      uStop[11] = -1;
      
      // pixel aspect ratio
      uStop[12] = 0;
      
      // global color table, 16 entries (indexes 13 to 60)
      
      uStop[16] = 90;
      // Entries 1 to 13 are assigned at offsets 16 to 54. Entry 0 and entries 14 and 15 stay zero.
      uStop[17] = 99;
      uStop[18] = 90;
      
      uStop[19] = 107;
      uStop[20] = 115;
      uStop[21] = 107;
      
      uStop[22] = -124;
      uStop[23] = -124;
      uStop[24] = -124;
      
      uStop[25] = -116;
      uStop[26] = -116;
      uStop[27] = -116;
      
      uStop[28] = -100;
      uStop[29] = -100;
      uStop[30] = -100;
      
      uStop[31] = -91;
      uStop[32] = -91;
      uStop[33] = -91;
      
      uStop[34] = -75;
      uStop[35] = -75;
      uStop[36] = -75;
      
      uStop[37] = -67;
      uStop[38] = -67;
      uStop[39] = -67;
      
      uStop[40] = -50;
      uStop[41] = -50;
      uStop[42] = -50;
      
      uStop[43] = -34;
      uStop[44] = -34;
      uStop[45] = -34;
      
      uStop[46] = -25;
      uStop[47] = -25;
      uStop[48] = -25;
      
      uStop[49] = -64;
      uStop[50] = -64;
      uStop[51] = -64;
      
      uStop[52] = -1;
      uStop[53] = -1;
      uStop[54] = -1;
      
      // graphics control extension start indicator
      uStop[61] = (byte)33;
      
      // graphics extension label
      uStop[62] = (byte)0xf9;
      
      // block size
      uStop[63] = (byte)4;
      
      // packed field
      // transparent flag
      uStop[64] = (byte)1;
      
      // delay time
      uStop[65] = (byte)0;
      // Transparent index 12 points to 13 + 36 = 49, the -64 triple at 49 to 51.
      uStop[66] = (byte)0;
      
      // transparent color index
      uStop[67] = (byte)12;
      
      // terminator
      uStop[68] = (byte)0;
      
      // image descriptor start indicator
      uStop[69] = (byte)44;
      
      // left
      uStop[70] = (byte)0;
      uStop[71] = 0;
      
      // top
      uStop[72] = 0;
      uStop[73] = 0;
      
      // width
      uStop[74] = (byte)15;
      uStop[75] = 0;
      
      // height
      uStop[76] = (byte)15;
      uStop[77] = 0;
      
      // packed fields: interlace flag
      uStop[78] = (byte)64;
      
      // lzw minimum code size
      uStop[79] = (byte)4;
      
      // number bytes in data block
      uStop[80] = 80;
      
      // Length 80 at offset 80 covers data bytes 81 to 160, so the terminator is at 161 and the
      // trailer at 162.
      uStop[81] = -112;
      uStop[82] = -55;
      uStop[83] = 73;
      uStop[84] = 43;
      uStop[85] = 27;
      uStop[86] = 45;
      uStop[87] = 37;
      uStop[88] = -60;
      uStop[89] = -49;
      uStop[90] = 49;
      uStop[91] = -58;
      // Offset 92 is skipped and stays zero inside the data.
      uStop[93] = 72;
      
      uStop[94] = -40;
      uStop[95] = -94;
      uStop[96] = 40;
      uStop[97] = -38;
      uStop[98] = -58;
      uStop[99] = -119;
      uStop[100] = 100;
      uStop[101] = -9;
      uStop[102] = -127;
      uStop[103] = 69;
      uStop[104] = 65;
      uStop[105] = 16;
      uStop[106] = -29;
      uStop[107] = -43;
      uStop[108] = -36;
      uStop[109] = 120;
      uStop[110] = -50;
      uStop[111] = -38;
      uStop[112] = -88;
      uStop[113] = -58;
      uStop[114] = 33;
      uStop[115] = -97;
      uStop[116] = 29;
      uStop[117] = -26;
      uStop[118] = -9;
      uStop[119] = 121;
      uStop[120] = 21;
      uStop[121] = 118;
      uStop[122] = -106;
      uStop[123] = 36;
      
      uStop[124] = 105;
      uStop[125] = -64;
      uStop[126] = 108;
      uStop[127] = 58;
      uStop[128] = 7;
      uStop[129] = 1;
      uStop[130] = 82;
      uStop[131] = 99;
      uStop[132] = 97;
      uStop[133] = -22;
      uStop[134] = -87;
      uStop[135] = -124;
      uStop[136] = 13;
      uStop[137] = -85;
      uStop[138] = 10;
      uStop[139] = 40;
      uStop[140] = -88;
      uStop[141] = 97;
      uStop[142] = 82;
      uStop[143] = -82;
      uStop[144] = -96;
      uStop[145] = 55;
      uStop[146] = 67;
      uStop[147] = 4;
      uStop[148] = -127;
      uStop[149] = -80;
      uStop[150] = 64;
      uStop[151] = -113;
      uStop[152] = 89;
      uStop[153] = 38;
      uStop[154] = 4;
      uStop[155] = -72;
      uStop[156] = -33;
      uStop[157] = 112;
      uStop[158] = 55;
      uStop[159] = 35;
      uStop[160] = 2;
      
      // block terminator
      uStop[161] = 0;
      
      // trailer
      uStop[162] = (byte)59;
      
      // A new 163-byte array is returned on every call.
      return uStop;
   }
   
   /**
    * Uses the 4-entry layout of getPlayX, 15 by 15, with the extension at 25 and the data at 45.
    * The table order differs from getPlayX: -64 is entry 0 here, so the transparent index becomes
    * 0.
    */
   static byte[] getStopX(){
      // The allocated length of 101 reaches past the trailer at 81 to cover the assignments up to
      // offset 100.
      byte[] xStop = new byte[101];
      // signature
      xStop[0] = (byte)71;
      xStop[1] = (byte)73;
      xStop[2] = (byte)70;
      xStop[3] = (byte)56;
      xStop[4] = (byte)57;
      xStop[5] = (byte)97;
      
      // width
      xStop[6] = (byte)15;
      xStop[7] = 0;
      
      // height
      xStop[8] = (byte)15;
      xStop[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      xStop[10] = -111;
      
      // background index
      xStop[11] = -1;
      
      // pixel aspect ratio
      xStop[12] = 0;
      
      // global color table, 4 entries (indexes 13 to 24)
      
      xStop[13] = -64;
      // Entry 0 (13 to 15) is -64, entry 1 (16 to 18) is -1, which is 255, and entry 2 (19 to 21)
      // is -128, which is 128. Entry 3 stays zero.
      xStop[14] = -64;
      xStop[15] = -64;
      
      xStop[16] = -1;
      xStop[17] = -1;
      xStop[18] = -1;
      
      xStop[19] = -128;
      xStop[20] = -128;
      xStop[21] = -128;
      
      
      // graphics control extension start indicator
      xStop[25] = (byte)33;
      
      // graphics extension label
      xStop[26] = (byte)0xf9;
      
      // block size
      xStop[27] = (byte)4;
      
      // packed field
      // transparent flag
      xStop[28] = (byte)1;
      
      // delay time
      xStop[29] = (byte)0;
      // The delay is zero. Transparent index 0 selects entry 0 at offsets 13 to 15, the -64
      // triple.
      xStop[30] = (byte)0;
      
      // transparent color index
      xStop[31] = (byte)0;
      
      // terminator
      xStop[32] = (byte)0;
      
      // image descriptor start indicator
      xStop[33] = (byte)44;
      
      // left
      xStop[34] = (byte)0;
      xStop[35] = 0;
      
      // top
      xStop[36] = 0;
      // The top position is zero, so the image sits at the screen origin.
      xStop[37] = 0;
      
      // width
      xStop[38] = (byte)15;
      xStop[39] = 0;
      
      // height
      xStop[40] = (byte)15;
      // Height 15 matches the header. The interlace byte 64 and code size 2 follow at 42 and 43.
      xStop[41] = 0;
      
      // packed fields: interlace flag
      xStop[42] = (byte)64;
      
      // lzw minimum code size
      xStop[43] = (byte)2;
      
      // number bytes in data block
      xStop[44] = 35;
      
      // Length 35 at offset 44 covers data bytes 45 to 79. Offset 79 is not assigned, so the last
      // data byte is zero, and the terminator falls at 80.
      xStop[45] = -124;
      xStop[46] = -113;
      xStop[47] = 9;
      xStop[48] = -62;
      xStop[49] = -19;
      xStop[50] = 28;
      xStop[51] = -52;
      xStop[52] = -101;
      xStop[53] = 34;
      xStop[54] = 46;
      xStop[55] = -22;
      xStop[56] = 44;
      xStop[57] = -50;
      xStop[58] = 114;
      xStop[59] = -61;
      xStop[60] = -18;
      xStop[61] = 89;
      xStop[62] = -54;
      xStop[63] = 8;
      xStop[64] = 110;
      xStop[65] = -121;
      xStop[66] = -9;
      xStop[67] = 93;
      xStop[68] = 97;
      xStop[69] = -119;
      xStop[70] = 105;
      xStop[71] = -88;
      xStop[72] = -69;
      xStop[73] = 26;
      xStop[74] = -63;
      xStop[75] = 76;
      xStop[76] = -41;
      xStop[77] = 51;
      xStop[78] = 80;
      
      // block terminator
      xStop[80] = 0;
      
      // trailer
      xStop[81] = (byte)59;
      
      // bytes following the trailer
      xStop[82] = (byte)-1;
      // After the trailer at 81, offsets 82 to 98 and 100 are assigned and 99 stays zero. The
      // 101-byte length is sized to include them.
      xStop[83] = (byte)32;
      xStop[84] = (byte)-56;
      xStop[85] = (byte)117;
      xStop[86] = (byte)-29;
      xStop[87] = (byte)-76;
      xStop[88] = (byte)-107;
      xStop[89] = (byte)-25;
      xStop[90] = (byte)-104;
      xStop[91] = (byte)114;
      xStop[92] = (byte)107;
      xStop[93] = (byte)-42;
      xStop[94] = (byte)98;
      xStop[95] = (byte)111;
      xStop[96] = (byte)21;
      xStop[97] = (byte)119;
      xStop[98] = (byte)17;
      xStop[100] = (byte)59;
      
      // A new 101-byte array is returned on every call.
      return xStop;
   }
   
   //PAUSE BUTTON
   static byte[] getPauseI(){
      // The pause images are 16 by 15 with a 16-entry table, like the play images. 153 = 81 + 70
      // data bytes + terminator + trailer.
      byte[] iPause = new byte[153];
      // signature
      iPause[0] = (byte)71;
      iPause[1] = (byte)73;
      iPause[2] = (byte)70;
      iPause[3] = (byte)56;
      iPause[4] = (byte)57;
      iPause[5] = (byte)97;
      
      // width
      iPause[6] = (byte) 16;
      // Width 16, low byte first. The descriptor repeats it at offsets 74 and 75.
      iPause[7] = 0;
      
      // height
      iPause[8] = (byte)15;
      iPause[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      iPause[10] = -77;
      
      // background index
      iPause[11] = -1;
      
      // pixel aspect ratio
      iPause[12] = 0;
      
      // global color table, 16 entries (indexes 13 to 60)
      
      iPause[16] = 90;
      // Entries 1 to 12 are assigned at offsets 16 to 51. Compared with getPlayI, the -124 entry
      // is absent, so every later color sits one entry earlier.
      iPause[17] = 99;
      iPause[18] = 90;
      
      iPause[19] = 107;
      iPause[20] = 115;
      iPause[21] = 107;
      
      iPause[22] = -116;
      iPause[23] = -116;
      iPause[24] = -116;
      
      iPause[25] = -100;
      iPause[26] = -100;
      iPause[27] = -100;
      
      iPause[28] = -91;
      iPause[29] = -91;
      iPause[30] = -91;
      
      iPause[31] = -75;
      iPause[32] = -75;
      iPause[33] = -75;
      
      iPause[34] = -67;
      iPause[35] = -67;
      iPause[36] = -67;
      
      iPause[37] = -50;
      iPause[38] = -50;
      iPause[39] = -50;
      
      iPause[40] = -34;
      iPause[41] = -34;
      iPause[42] = -34;
      
      iPause[43] = -25;
      iPause[44] = -25;
      iPause[45] = -25;
      
      iPause[46] = -64;
      iPause[47] = -64;
      iPause[48] = -64;
      
      iPause[49] = -1;
      iPause[50] = -1;
      iPause[51] = -1;
      
      
      // graphics control extension start indicator
      iPause[61] = (byte)33;
      
      // graphics extension label
      iPause[62] = (byte)0xf9;
      
      // block size
      iPause[63] = (byte)4;
      
      // packed field
      // transparent flag
      iPause[64] = (byte)1;
      
      // delay time
      iPause[65] = (byte)0;
      // Transparent index 11 points to 13 + 33 = 46, the -64 triple at 46 to 48.
      iPause[66] = (byte)0;
      
      // transparent color index
      iPause[67] = (byte)11;
      
      // terminator
      iPause[68] = (byte)0;
      
      // image descriptor start indicator
      iPause[69] = (byte)44;
      
      // left
      iPause[70] = (byte)0;
      iPause[71] = 0;
      
      // top
      iPause[72] = 0;
      // The top position is zero, so the image sits at the screen origin.
      iPause[73] = 0;
      
      // width
      iPause[74] = (byte)16;
      iPause[75] = 0;
      
      // height
      iPause[76] = (byte)15;
      iPause[77] = 0;
      
      // packed fields: interlace flag
      iPause[78] = (byte)64;
      
      // lzw minimum code size
      iPause[79] = (byte)4;
      
      // number bytes in data block
      iPause[80] = 70;
      
      // Length 70 at offset 80 covers data bytes 81 to 150, so the terminator is at 151 and the
      // trailer at 152.
      iPause[81] = 112;
      iPause[82] = -55;
      iPause[83] = 73;
      iPause[84] = -85;
      iPause[85] = 12;
      iPause[86] = -116;
      iPause[87] = -116;
      // Offset 88 is skipped and stays zero inside the data.
      iPause[89] = 110;
      iPause[90] = -34;
      iPause[91] = -35;
      iPause[92] = -126;
      iPause[93]= 37;
      iPause[94] = 8;
      iPause[95] = -25;
      iPause[96] = -111;
      iPause[97] = -90;
      iPause[98] = 24;
      iPause[99] = -84;
      iPause[100] = 41;
      iPause[101] = -69;
      iPause[102] = -122;
      iPause[103] = 24;
      iPause[104] = -61;
      iPause[105] = -76;
      iPause[106] = -14;
      iPause[107] = 12;
      iPause[108] = 51;
      iPause[109] = -121;
      iPause[110] = 65;
      iPause[111] = -25;
      iPause[112] = -76;
      iPause[113] = 32;
      iPause[114] = -12;
      iPause[115] = -65;
      iPause[116] = -112;
      iPause[117] = 101;
      iPause[118] = 56;
      iPause[119] = 113;
      iPause[120] = -83;
      iPause[121] = 46;
      iPause[122] = 70;
      iPause[123] = -113;
      iPause[124] = 66;
      iPause[125] = 65;
      iPause[126] = 91;
      iPause[127] = -18;
      iPause[128] = 74;
      iPause[129] = -73;
      iPause[130] = 3;
      iPause[131] = -44;
      iPause[132] = 83;
      iPause[133] = 40;
      iPause[134] = -48;
      iPause[135] = -86;
      iPause[136] = -76;
      iPause[137] = 1;
      iPause[138] = -56;
      iPause[139] = -93;
      iPause[140] = -91;
      iPause[141] = -79;
      iPause[142] = 110;
      iPause[143] = -33;
      iPause[144] = 11;
      iPause[145] = 96;
      iPause[146] = 60;
      iPause[147] = 22;
      iPause[148] = -109;
      iPause[149] = 59;
      iPause[150] = 17;
      
      // block terminator
      iPause[151] = 0;
      
      // trailer
      iPause[152] = (byte)59;
      
      // A new 153-byte array is returned on every call.
      return iPause;
   }
   
   /**
    * Same 16-by-15 layout as getPauseI, but with one fewer color entry and one more data byte.
    */
   static byte[] getPauseU(){
      // 154 = 81 + 71 data bytes + terminator + trailer.
      byte[] uPause = new byte[154];
      // signature
      uPause[0] = (byte)71;
      uPause[1] = (byte)73;
      uPause[2] = (byte)70;
      uPause[3] = (byte)56;
      uPause[4] = (byte)57;
      uPause[5] = (byte)97;
      
      // width
      uPause[6] = (byte) 16;
      uPause[7] = 0;
      
      // height
      uPause[8] = (byte)15;
      uPause[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      uPause[10] = -77;
      
      // background index
      uPause[11] = -1;
      
      // pixel aspect ratio
      uPause[12] = 0;
      
      // global color table, 16 entries (indexes 13 to 60)
      
      uPause[16] = 90;
      // Entries 1 to 11 are assigned at offsets 16 to 48. Entry 0 and entries 12 to 15 (49 to 60)
      // stay zero.
      uPause[17] = 99;
      uPause[18] = 90;
      
      uPause[19] = -116;
      uPause[20] = -116;
      uPause[21] = -116;
      
      uPause[22] = -100;
      uPause[23] = -100;
      uPause[24] = -100;
      
      uPause[25] = -91;
      uPause[26] = -91;
      uPause[27] = -91;
      
      uPause[28] = -75;
      uPause[29] = -75;
      uPause[30] = -75;
      
      uPause[31] = -67;
      uPause[32] = -67;
      uPause[33] = -67;
      
      uPause[34] = -50;
      uPause[35] = -50;
      uPause[36] = -50;
      
      uPause[37] = -34;
      uPause[38] = -34;
      uPause[39] = -34;
      
      uPause[40] = -25;
      uPause[41] = -25;
      uPause[42] = -25;
      
      uPause[43] = -64;
      uPause[44] = -64;
      uPause[45] = -64;
      
      uPause[46] = -1;
      uPause[47] = -1;
      uPause[48] = -1;
      
      
      // graphics control extension start indicator
      uPause[61] = (byte)33;
      
      // graphics extension label
      uPause[62] = (byte)0xf9;
      
      // block size
      uPause[63] = (byte)4;
      
      // packed field
      // transparent flag
      uPause[64] = (byte)1;
      
      // delay time
      uPause[65] = (byte)0;
      // Transparent index 10 points to 13 + 30 = 43, the -64 triple at 43 to 45.
      uPause[66] = (byte)0;
      
      // transparent color index
      uPause[67] = (byte)10;
      
      // terminator
      uPause[68] = (byte)0;
      
      // image descriptor start indicator
      uPause[69] = (byte)44;
      
      // left
      uPause[70] = (byte)0;
      uPause[71] = 0;
      
      // top
      uPause[72] = 0;
      uPause[73] = 0;
      
      // width
      uPause[74] = (byte)16;
      // The descriptor width of 16 matches the header.
      uPause[75] = 0;
      
      // height
      uPause[76] = (byte)15;
      uPause[77] = 0;
      
      // packed fields: interlace flag
      uPause[78] = (byte)64;
      
      // lzw minimum code size
      uPause[79] = (byte)4;
      
      // number bytes in data block
      uPause[80] = 71;
      
      // Length 71 at offset 80 covers data bytes 81 to 151, so the terminator is at 152 and the
      // trailer at 153.
      uPause[81] = 80;
      uPause[82] = -55;
      uPause[83] = 73;
      uPause[84] = -85;
      uPause[85] = 12;
      uPause[86] = -53;
      uPause[87] = -104;
      // Offset 88 is skipped and stays zero inside the data.
      uPause[89] = 110;
      uPause[90] = -34;
      uPause[91] = -99;
      uPause[92] = -126;
      uPause[93]= 33;
      uPause[94] = 8;
      uPause[95] = -25;
      uPause[96] = -111;
      uPause[97] = -90;
      uPause[98] = 56;
      uPause[99] = 12;
      uPause[100] = -126;
      uPause[101] = 16;
      uPause[102] = 6;
      uPause[103] = 107;
      uPause[104] = -5;
      uPause[105] = 46;
      uPause[106] = 116;
      uPause[107] = -118;
      
      uPause[108] = -43;
      uPause[109] = -13;
      uPause[110] = 113;
      uPause[111] = -40;
      uPause[112] = -117;
      uPause[113] = -50;
      uPause[114] = 19;
      uPause[115] = -124;
      uPause[116] = 95;
      uPause[117] = 48;
      uPause[118] = 100;
      uPause[119] = 41;
      uPause[120] = 78;
      uPause[121] = 2;
      uPause[122] = -56;
      uPause[123] = -28;
      uPause[124] = 37;
      uPause[125] = -119;
      uPause[126] = -12;
      uPause[127] = 36;
      uPause[128] = 18;
      uPause[129] = -68;
      uPause[130] = 39;
      uPause[131] = -17;
      uPause[132] = 80;
      uPause[133] = -54;
      uPause[134] = 85;
      uPause[135] = 61;
      uPause[136] = 26;
      uPause[137] = 94;
      uPause[138] = 118;
      uPause[139] = 86;
      
      uPause[140] = 24;
      uPause[141] = 122;
      uPause[142] = -70;
      uPause[143] = -62;
      uPause[144] = -16;
      uPause[145] = 11;
      uPause[146] = 64;
      uPause[147] = 38;
      uPause[148] = 95;
      uPause[149] = -54;
      uPause[150] = -26;
      uPause[151] = 8;
      
      // block terminator
      uPause[152] = 0;
      
      // trailer
      uPause[153] = (byte)59;
      
      // A new 154-byte array is returned on every call.
      return uPause;
   }
   
   /**
    * Uses the 4-entry layout of getPlayX at 16 by 15, with the extension at 25, the descriptor at
    * 33 and the data at 45.
    */
   static byte[] getPauseX(){
      // The allocated length of 131 reaches past the trailer at 89 to cover the assignments up to
      // offset 130.
      byte[] xPause = new byte[131];
      // signature
      xPause[0] = (byte)71;
      xPause[1] = (byte)73;
      xPause[2] = (byte)70;
      xPause[3] = (byte)56;
      xPause[4] = (byte)57;
      xPause[5] = (byte)97;
      
      // width
      xPause[6] = (byte) 16;
      xPause[7] = 0;
      
      // height
      xPause[8] = (byte)15;
      xPause[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      xPause[10] = -111;
      
      // background index
      xPause[11] = -1;
      
      // pixel aspect ratio
      xPause[12] = 0;
      
      // global color table, 4 entries (indexes 13 to 24)
      
      xPause[13] = -124;
      // Entries 0 to 2 are assigned at 13 to 21: -124 (132 unsigned), -64 and -1. Entry 3 stays
      // zero.
      xPause[14] = -124;
      xPause[15] = -124;
      
      xPause[16] = -64;
      xPause[17] = -64;
      xPause[18] = -64;
      
      xPause[19] = -1;
      xPause[20] = -1;
      xPause[21] = -1;
      
      
      // graphics control extension start indicator
      xPause[25] = (byte)33;
      
      // graphics extension label
      xPause[26] = (byte)0xf9;
      
      // block size
      xPause[27] = (byte)4;
      
      // packed field
      // transparent flag
      xPause[28] = (byte)1;
      
      // delay time
      xPause[29] = (byte)0;
      // The delay is zero. Transparent index 1 points to offset 16, the -64 triple.
      xPause[30] = (byte)0;
      
      // transparent color index
      xPause[31] = (byte)1;
      
      // terminator
      xPause[32] = (byte)0;
      
      // image descriptor start indicator
      xPause[33] = (byte)44;
      
      // left
      xPause[34] = (byte)0;
      xPause[35] = 0;
      
      // top
      xPause[36] = 0;
      xPause[37] = 0;
      
      // width
      xPause[38] = (byte)16;
      xPause[39] = 0;
      
      // height
      xPause[40] = (byte)15;
      // Height 15 matches the header. The interlace byte 64 and code size 2 follow at 42 and 43.
      xPause[41] = 0;
      
      // packed fields: interlace flag
      xPause[42] = (byte)64;
      
      // lzw minimum code size
      xPause[43] = (byte)2;
      
      // number bytes in data block
      xPause[44] = 43;
      
      // Length 43 at offset 44 covers data bytes 45 to 87. Offset 87 is not assigned, so the last
      // data byte is zero, and the terminator falls at 88.
      xPause[45] = -116;
      xPause[46] = -113;
      xPause[47] = 105;
      xPause[48] = -64;
      xPause[49] = 44;
      xPause[50] = -37;
      xPause[51] = -64;
      xPause[52] = 11;
      xPause[53] = 81;
      xPause[54] = -62;
      xPause[55] = 54;
      xPause[56] = 107;
      xPause[57] = -114;
      xPause[58]= 27;
      xPause[59] = 95;
      xPause[60] = -9;
      xPause[61] = 89;
      xPause[62] = 20;
      xPause[63] = 23;
      xPause[64] = 118;
      xPause[65] = -96;
      xPause[66] = -126;
      
      xPause[67] = 34;
      xPause[68] = -43;
      xPause[69] = -79;
      xPause[70] = -106;
      xPause[71] = -18;
      xPause[72] = -24;
      xPause[73] = -63;
      xPause[74] = -89;
      xPause[75] = -10;
      xPause[76] = -46;
      xPause[77] = -78;
      xPause[78] = 104;
      xPause[79] = -37;
      xPause[80] = -122;
      xPause[81] = -64;
      xPause[82] = 79;
      xPause[83] = 65;
      xPause[84] = -49;
      xPause[85] = 11;
      xPause[86] = 20;
      
      // block terminator
      xPause[88] = 0;
      
      // trailer
      xPause[89] = (byte)59;
      
      // bytes following the trailer
      xPause[90] = 14;
      // After the trailer at 89, offsets 90 to 127 are assigned except 121. Offsets 121, 128 and
      // 129 stay zero and 130 is set, which is why the array is 131 bytes long.
      xPause[91] = -99;
      xPause[92] = -57;
      xPause[93] = 101;
      xPause[94] = 95;
      xPause[95] = 88;
      xPause[96] = 118;
      xPause[97] = 39;
      xPause[98] = 57;
      xPause[99] = 106;
      xPause[100] = -85;
      
      xPause[101] = 8;
      xPause[102] = -94;
      xPause[103] = 109;
      xPause[104] = -54;
      xPause[105] = 90;
      xPause[106] = 52;
      xPause[107] = 21;
      xPause[108] = 78;
      xPause[109] = 119;
      xPause[110] = -84;
      xPause[111] = -65;
      xPause[112] = 42;
      xPause[113] = 63;
      xPause[114] = -101;
      xPause[115] = 59;
      xPause[116] = -96;
      xPause[117] = -49;
      xPause[118] = 37;
      xPause[119] = 20;
      xPause[120] = 74;
      xPause[122] = (byte)-56;
      xPause[123] = (byte)79;
      xPause[124] = (byte)32;
      xPause[125] = (byte)-119;
      xPause[126] = (byte)12;
      xPause[127] = (byte)68;
      xPause[130] = (byte) 59;
      
      // A new 131-byte array is returned on every call.
      return xPause;
   }
   
   
   //MUTE BUTTONS
   static byte[] getMuteU(){
      // Byte 10 is -60, which is 196 unsigned, or 1100 0100: a global table with a color
      // resolution of 5 bits and 2^(4+1) = 32 entries, 96 bytes at 13 to 108. The extension
      // therefore starts at 109, the descriptor at 117, the code size at 127, the length at 128
      // and the data at 129. 258 = 129 + 127 data bytes + terminator + trailer.
      byte[] uMute = new byte[258];
      // signature
      uMute[0] = (byte)71;
      uMute[1] = (byte)73;
      uMute[2] = (byte)70;
      uMute[3] = (byte)56;
      uMute[4] = (byte)57;
      uMute[5] = (byte)97;
      
      // width
      uMute[6] = (byte)15;
      // Width 15, low byte first. The height is 18, so this image is taller than the other
      // buttons.
      uMute[7] = 0;
      
      // height
      uMute[8] = (byte)18;
      uMute[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      uMute[10] = -60;
      
      // background index
      uMute[11] = -1;
      
      // pixel aspect ratio
      uMute[12] = 0;
      
      // global color table, 32 entries (indexes 13 to 108)
      
      uMute[13] = 41;
      // Entries 0 to 18 are assigned at offsets 13 to 69, and entries 19 to 31 (70 to 108) stay
      // zero. Unlike the other tables, many entries here have unequal channels, such as 41, 33, 24
      // for entry 0.
      uMute[14] = 33;
      uMute[15] = 24;
      
      uMute[16] = 41;
      uMute[17] = 41;
      uMute[18] = 41;
      
      uMute[19] = 74;
      uMute[20] = 24;
      uMute[21] = 16;
      
      uMute[22] = 107;
      uMute[23] = 99;
      uMute[24] = 74;
      
      uMute[25] = -116;
      uMute[26] = 99;
      uMute[27] = 41;
      
      uMute[28] = -116;
      uMute[29] = -116;
      uMute[30] = -116;
      
      uMute[31] = -100;
      uMute[32] = 41;
      uMute[33] = 41;
      
      uMute[34] = -100;
      uMute[35] = -124;
      uMute[36] = 107;
      
      uMute[37] = -100;
      uMute[38] = -100;
      uMute[39] = -100;
      
      uMute[40] = -91;
      uMute[41] = 123;
      uMute[42] = 66;
      
      uMute[43] = -91;
      uMute[44] = -91;
      uMute[45] = -91;
      
      uMute[46] = -67;
      uMute[47] = -67;
      uMute[48] = -67;
      
      uMute[49] = -58;
      uMute[50] = -100;
      uMute[51] = 99;
      
      uMute[52] = -50;
      uMute[53] = -100;
      uMute[54] = 90;
      
      uMute[55] = -50;
      uMute[56] = -75;
      uMute[57] = -100;
      
      uMute[58] = -25;
      uMute[59] = -25;
      uMute[60] = -25;
      
      uMute[61] = -64;
      uMute[62] = -64;
      uMute[63] = -64;
      
      uMute[64] = -1;
      // Entry 17, at offsets 64 to 66. -1, -50 and -100 read unsigned as 255, 206 and 156.
      uMute[65] = -50;
      uMute[66] = -100;
      
      uMute[67] = -1;
      uMute[68] = -1;
      uMute[69] = -1;
      
      
      // graphics control extension start indicator
      uMute[109] = (byte)33;
      
      // graphics extension label
      uMute[110] = (byte)0xf9;
      
      // block size
      uMute[111] = (byte)4;
      
      // packed field
      // transparent flag
      uMute[112] = (byte)1;
      
      // delay time
      uMute[113] = (byte)0;
      // Transparent index 16 points to 13 + 3*16 = 61, the -64 triple at 61 to 63.
      uMute[114] = (byte)0;
      
      // transparent color index
      uMute[115] = (byte)16;
      
      // terminator
      uMute[116] = (byte)0;
      
      // image descriptor start indicator
      uMute[117] = (byte)44;
      
      // left
      uMute[118] = (byte)0;
      uMute[119] = 0;
      
      // top
      uMute[120] = 0;
      uMute[121] = 0;
      
      // width
      uMute[122] = (byte)15;
      // The descriptor width of 15 matches the header at offsets 6 and 7.
      uMute[123] = 0;
      
      // height
      uMute[124] = (byte)18;
      // The descriptor height of 18 matches the header at offsets 8 and 9.
      uMute[125] = 0;
      
      // packed fields: interlace flag
      uMute[126] = (byte)64;
      
      // lzw minimum code size
      uMute[127] = (byte)5;
      
      // number bytes in data block
      uMute[128] = 127;
      
      // The code size at 127 is 5, matching the 32-entry table (2^5). The length byte 127 at
      // offset 128 covers data bytes 129 to 255, which puts the terminator at 256 and the trailer
      // at 257.
      uMute[129] = 32;
      uMute[130] = 36;
      uMute[131] = -114;
      uMute[132] = 100;
      uMute[133] = 9;
      uMute[134] = 17;
      uMute[135] = 17;
      uMute[136] = -38;
      uMute[137] = 52;
      uMute[138] = -62;
      uMute[139] = 33;
      uMute[140] = 60;
      uMute[141] = -59;
      uMute[142] = 120;
      uMute[143] = 28;
      uMute[144] = 38;
      uMute[145] = 16;
      uMute[146] = -56;
      uMute[147] = -12;
      uMute[148] = 76;
      uMute[149] = 71;
      uMute[150] = 112;
      uMute[151] = -79;
      uMute[152] = 72;
      uMute[153] = -125;
      uMute[154] = 25;
      uMute[155] = -23;
      uMute[156] = 96;
      uMute[157] = 72;
      uMute[158] = 48;
      
      // Offset 159 is skipped, and so are 198, 218, 229 and 236 further on. Each keeps the default
      // zero as a data byte.
      uMute[160] = -117;
      uMute[161] = -122;
      uMute[162] = 99;
      uMute[163] = -128;
      uMute[164] = 43;
      uMute[165] = 69;
      uMute[166] = 10;
      uMute[167] = -127;
      uMute[168] = 24;
      uMute[169] = 68;
      uMute[170] = 8;
      uMute[171] = -119;
      uMute[172] = 48;
      uMute[173] = 16;
      uMute[174] = -115;
      uMute[175] = 72;
      uMute[176] = 96;
      uMute[177] = -127;
      uMute[178] = 64;
      uMute[179] = 48;
      uMute[180] = 71;
      uMute[181] = 4;
      uMute[182] = 70;
      uMute[183] = 56;
      uMute[184] = -111;
      uMute[185] = 16;
      uMute[186] = 8;
      uMute[187] = 16;
      uMute[188] = 18;
      uMute[189] = -87;
      uMute[190] = 72;
      uMute[191] = 39;
      uMute[192] = 10;
      uMute[193] = 35;
      uMute[194] = 21;
      uMute[195] = 108;
      uMute[196] = -109;
      uMute[197] = 8;
      uMute[199] = 40;
      
      uMute[200] = -59;
      uMute[201] = -85;
      uMute[202] = -113;
      uMute[203] = 109;
      uMute[204] = 44;
      uMute[205] = 62;
      uMute[206] = 107;
      uMute[207] = 60;
      uMute[208] = -98;
      uMute[209] = 11;
      uMute[210] = 15;
      uMute[211] = 13;
      uMute[212] = 65;
      uMute[213] = 96;
      uMute[214] = 17;
      uMute[215] = 17;
      uMute[216] = 43;
      uMute[217] = 13;
      uMute[219] = 2;
      uMute[220] = 14;
      uMute[221] = 13;
      uMute[222] = 106;
      uMute[223] = 39;
      uMute[224] = 98;
      uMute[225] = 12;
      uMute[226] = 12;
      uMute[227] = 101;
      uMute[228] = 3;
      uMute[230] = 79;
      uMute[231] = 37;
      uMute[232] = 4;
      uMute[233] = 4;
      uMute[234] = 100;
      uMute[235] = 9;
      uMute[237] = 7;
      uMute[238] = -116;
      uMute[239] = -114;
      uMute[240] = 83;
      uMute[241] = 51;
      uMute[242] = 97;
      uMute[243] = 71;
      uMute[244] = 18;
      uMute[245] = -125;
      uMute[246] = 52;
      uMute[247] = -96;
      uMute[248] = -90;
      uMute[249] = 109;
      uMute[250] = 71;
      uMute[251] = 123;
      uMute[252] = 84;
      uMute[253] = 114;
      uMute[254] = 38;
      uMute[255] = 33;
      
      // block terminator
      uMute[256] = 0;
      
      // trailer
      uMute[257] = (byte)59;
      
      // A new 258-byte array is returned on every call.
      return uMute;
   }
   
   /**
    * Uses the 32-entry layout of getMuteU, but the image is 18 by 18. 252 = 129 + 121 data bytes +
    * terminator + trailer.
    */
   static byte[] getMuteD(){
      // 252 bytes, six fewer than getMuteU, because the data block is six bytes shorter.
      byte[] dMute = new byte[252];
      // signature
      dMute[0] = (byte)71;
      dMute[1] = (byte)73;
      dMute[2] = (byte)70;
      dMute[3] = (byte)56;
      dMute[4] = (byte)57;
      dMute[5] = (byte)97;
      
      // width
      dMute[6] = (byte)18;
      // Width 18, low byte first. The descriptor repeats it at offsets 122 and 123.
      dMute[7] = 0;
      
      // height
      dMute[8] = (byte)18;
      dMute[9] = 0;
      
      // packed fields: global color table flag, color resolution, table size
      dMute[10] = -60;
      
      // background index
      dMute[11] = -1;
      
      // pixel aspect ratio
      dMute[12] = 0;
      
      // global color table, 32 entries (indexes 13 to 108)
      
      dMute[13] = 41;
      // Entries 0 to 16 are assigned at offsets 13 to 63, and entries 17 to 31 (64 to 108) stay
      // zero.
      dMute[14] = 33;
      dMute[15] = 24;
      
      dMute[16] = 41;
      dMute[17] = 41;
      dMute[18] = 41;
      
      dMute[19] = 82;
      dMute[20] = 8;
      dMute[21] = 8;
      
      dMute[22] = 99;
      dMute[23] = 49;
      dMute[24] = 49;
      
      dMute[25] = -124;
      dMute[26] = 24;
      dMute[27] = 16;
      
      dMute[28] = -116;
      dMute[29] = 99;
      dMute[30] = 41;
      
      dMute[31] = -116;
      dMute[32] = -116;
      dMute[33] = -116;
      
      dMute[34] = -100;
      dMute[35] = 41;
      dMute[36] = 41;
      
      dMute[37] = -100;
      dMute[38] = -124;
      dMute[39] = 107;
      
      dMute[40] = -91;
      // Entry 9, at offsets 40 to 42. -91 reads as 165 in each channel.
      dMute[41] = -91;
      dMute[42] = -91;
      
      dMute[43] = -67;
      dMute[44] = 66;
      dMute[45] = 74;
      
      dMute[46] = -67;
      dMute[47] = -67;
      dMute[48] = -67;
      
      dMute[49] = -58;
      dMute[50] = -100;
      dMute[51] = 99;
      
      dMute[52] = -25;
      dMute[53] = -25;
      dMute[54] = -25;
      
      dMute[55] = -64;
      dMute[56] = -64;
      dMute[57] = -64;
      
      dMute[58] = -1;
      dMute[59] = -50;
      dMute[60] = -100;
      
      dMute[61] = -1;
      dMute[62] = -1;
      dMute[63] = -1;
      
      
      // graphics control extension start indicator
      dMute[109] = (byte)33;
      
      // graphics extension label
      dMute[110] = (byte)0xf9;
      
      // block size
      dMute[111] = (byte)4;
      
      // packed field
      // transparent flag
      dMute[112] = (byte)1;
      
      // delay time
      dMute[113] = (byte)0;
      // Transparent index 14 points to 13 + 3*14 = 55, the -64 triple at 55 to 57.
      dMute[114] = (byte)0;
      
      // transparent color index
      dMute[115] = (byte)14;
      
      // terminator
      dMute[116] = (byte)0;
      
      // image descriptor start indicator
      dMute[117] = (byte)44;
      
      // left
      dMute[118] = (byte)0;
      dMute[119] = 0;
      
      // top
      dMute[120] = 0;
      dMute[121] = 0;
      
      // width
      dMute[122] = (byte)18;
      // The descriptor width of 18 matches the header.
      dMute[123] = 0;
      
      // height
      dMute[124] = (byte)18;
      // The descriptor height of 18 matches the header.
      dMute[125] = 0;
      
      // packed fields: interlace flag
      dMute[126] = (byte)64;
      
      // lzw minimum code size
      dMute[127] = (byte)5;
      
      // number bytes in data block
      dMute[128] = 121;
      
      // The code size at 127 is 5, matching 32 entries. The length byte 121 at offset 128 covers
      // data bytes 129 to 249, so the terminator is at 250 and the trailer at 251.
      dMute[129] = -96;
      dMute[130] = 35;
      dMute[131] = -114;
      dMute[132] = 100;
      dMute[133] = 89;
      dMute[134] = 22;
      dMute[135] = 15;
      dMute[136] = -86;
      dMute[137] = 40;
      dMute[138] = 2;
      dMute[139] = -37;
      dMute[140] = 24;
      dMute[141] = -26;
      dMute[142] = 106;
      dMute[143] = 2;
      dMute[144] = -63;
      dMute[145] = 40;
      dMute[146] = -37;
      dMute[147] = -14;
      dMute[148] = -13;
      dMute[149] = 26;
      dMute[150] = 11;
      dMute[151] = 52;
      dMute[152] = -36;
      
      dMute[153] = 37;
      dMute[154] = 5;
      dMute[155] = -31;
      dMute[156] = -64;
      // Offset 157 is skipped, as are 194, 195, 213, 224, 231 and 237 later. Each is a zero data
      // byte from the array default.
      dMute[158] = 44;
      dMute[159] = 20;
      dMute[160] = -120;
      dMute[161] = 65;
      dMute[162] = 76;
      dMute[163] = 81;
      dMute[164] = 122;
      dMute[165] = 24;
      dMute[166] = 2;
      dMute[167] = 48;
      dMute[168] = 7;
      dMute[169] = 80;
      dMute[170] = -12;
      dMute[171] = 88;
      dMute[172] = 41;
      dMute[173] = 30;
      dMute[174] = -127;
      dMute[175] = -93;
      dMute[176] = -30;
      dMute[177] = 96;
      dMute[178] = 114;
      dMute[179] = 20;
      dMute[180] = 24;
      dMute[181] = -33;
      dMute[182] = -61;
      dMute[183] = 65;
      dMute[184] = -48;
      dMute[185] = -126;
      dMute[186] = 68;
      dMute[187] = -125;
      
      dMute[188] = -73;
      dMute[189] = -81;
      dMute[190] = 49;
      dMute[191] = 97;
      dMute[192] = -19;
      dMute[193] = -106;
      dMute[196] = 119;
      dMute[197] = -101;
      dMute[198] = -38;
      dMute[199] = -56;
      dMute[200] = -62;
      dMute[201] = -26;
      dMute[202] = 56;
      dMute[203] = 69;
      dMute[204] = -61;
      dMute[205] = -71;
      dMute[206] = 104;
      dMute[207] = 40;
      dMute[208] = 126;
      dMute[209] = 38;
      dMute[210] = 40;
      dMute[211] = 85;
      dMute[212] = 43;
      
      dMute[214] = 2;
      dMute[215] = 8;
      dMute[216] = 10;
      dMute[217] = 103;
      dMute[218] = 36;
      dMute[219] = 95;
      dMute[220] = 95;
      dMute[221] = 12;
      dMute[222] = 99;
      dMute[223] = 3;
      dMute[225] = 78;
      dMute[226] = 110;
      dMute[227] = 5;
      dMute[228] = 5;
      dMute[229] = 98;
      dMute[230] = 7;
      dMute[232] = 72;
      dMute[233] = -120;
      dMute[234] = 114;
      dMute[235] = 43;
      dMute[236] = -116;
      dMute[238] = 16;
      dMute[239] = 127;
      dMute[240] = 76;
      dMute[241] = 36;
      dMute[242] = 120;
      dMute[243] = 94;
      dMute[244] = 69;
      dMute[245] = 119;
      dMute[246] = 83;
      dMute[247] = 110;
      dMute[248] = 110;
      dMute[249] = 33;
      
      // block terminator
      dMute[250] = 0;
      
      // trailer
      dMute[251] = (byte)59;
      
      // A new 252-byte array is returned on every call.
      return dMute;
   }
}
