/*
 * Builds a static lookup from single characters to upper-case letters. The static block calls
 * registerInitials once per letter, from A to Z in order, each with a string of characters for
 * that letter. U and V get no call, so no character maps to either. Because entries go in that
 * order, a character listed under two letters keeps the later one. Keys and values are boxed
 * Characters in a raw HashMap, so a lookup must pass a char or Character; a one-character String
 * finds nothing.
 */
package app.ui3;

import java.util.HashMap;

/**
 * 姓氏首字母映射表
 * 
 * 用于将中文姓氏按拼音首字母分组（A-Z）。
 */
public abstract class SurnameInitials {
    
    /**
     * 姓氏首字母映射 Map
     * key: 姓氏首字符
     * value: 对应的字母（A-Z）
     */
    public static final HashMap initialsMap = new HashMap();
    
    static {
        // A
        registerInitials('A', "\u963f\u7231\u5b89\u6602\u6fb3\u827e");
        
        // B
        registerInitials('B', "\u767d\u767e\u67cf\u73ed\u5305\u5b9d\u9c8d\u60b2\u6bd5\u8fb9\u535e\u51b0\u6ce2\u4f2f\u535c\u6b65\u5317\u8d1d\u658c\u5bbe\u5f6c\u79c9\u6ce2");
        
        // C
        registerInitials('C', "\u8521\u66f9\u5c91\u67e5\u67f4\u660c\u5e38\u7545\u8d85\u9648\u6210\u7a0b\u6c60\u8fdf\u8d64\u521d\u695a\u891a\u4f20\u6625\u6148\u4ece\u5d14\u5b58\u6668\u5bb8");
        
        // D
        registerInitials('D', "\u8fbe\u5927\u6234\u4ee3\u5355\u515a\u9093\u72c4\u7fdf\u4e01\u4e1c\u8463\u90fd\u7aa6\u675c\u6bb5\u76fe\u591a\u94ce\u4e39\u8fea\u8776\u51ac");
        
        // E
        registerInitials('E', "\u6069\u5c14\u8033\u4e8c");
        
        // F
        registerInitials('F', "\u53d1\u8303\u65b9\u623f\u8d39\u4e30\u5c01\u51af\u9022\u7b26\u4f0f\u6276\u752b\u5085\u5bcc\u6a0a\u98de\u83f2\u6590");
        
        // G
        registerInitials('G', "\u76d6\u7518\u9ad8\u90dc\u6208\u845b\u803f\u5f13\u516c\u5bab\u9f9a\u5de9\u52fe\u53e4\u8c37\u987e\u5173\u7ba1\u6842\u90ed\u56fd\u8fc7\u521a");
        
        // H
        registerInitials('H', "\u54c8\u6d77\u97e9\u6db5\u6c49\u676d\u90dd\u4f55\u548c\u8d3a\u8d6b\u8861\u5f18\u7ea2\u6d2a\u4faf\u80e1\u82b1\u534e\u6000\u69d0\u9ec4\u60e0\u970d\u8f89");
        
        // I
        registerInitials('I', "\u4f0a");
        
        // J
        registerInitials('J', "\u59ec\u57fa\u5409\u7eaa\u5b63\u6d4e\u5180\u4f73\u5bb6\u8d3e\u7b80\u6c5f\u59dc\u848b\u7126\u91d1\u9773\u4eac\u8346\u666f\u656c\u5c45\u97a0\u541b\u96bd\u6d01\u6770\u6377");
        
        // K
        registerInitials('K', "\u5361\u5f00\u51ef\u5eb7\u67ef\u5b54\u5bc7\u5e93\u5321\u909d\u8475\u5764\u9614\u53ef");
        
        // L
        registerInitials('L', "\u83b1\u84dd\u90ce\u52b3\u4e50\u96f7\u51b7\u68a8\u9ece\u674e\u7406\u5389\u5229\u8fde\u5ec9\u7ec3\u6881\u5ed6\u6797\u853a\u51cc\u5218\u67f3\u9f99\u5a04\u5362\u9c81\u9646\u8def\u5415\u683e\u7f57\u9a86\u5f8b\u4eae\u7433\u6797");
        
        // M
        registerInitials('M', "\u9a6c\u9ea6\u6ee1\u8292\u6bdb\u8305\u5192\u6885\u5b5f\u7c73\u82d7\u7f2a\u95f5\u660e\u83ab\u725f\u6bcd\u6728\u7267\u7a46\u8499\u68a6\u654f");
        
        // N
        registerInitials('N', "\u90a3\u7eb3\u4e43\u5357\u502a\u8042\u5b81\u725b\u519c\u52aa\u8bfa\u5973\u6960\u59ae");
        
        // O
        registerInitials('O', "\u6b27");
        
        // P
        registerInitials('P', "\u6f58\u5e9e\u88f4\u5f6d\u76ae\u5e73\u84b2\u6fee\u6d66\u666e\u6734\u57f9\u4f69");
        
        // Q
        registerInitials('Q', "\u9f50\u7941\u94b1\u5f3a\u4e54\u79e6\u9752\u537f\u6e05\u4e18\u90b1\u4ec7\u88d8\u66f2\u5c48\u77bf\u6743\u5168\u9619\u742a\u7426");
        
        // R
        registerInitials('R', "\u5189\u9976\u4efb\u8363\u5bb9\u962e\u82ae\u745e\u6da6\u82e5\u84c9");
        
        // S
        registerInitials('S', "\u8428\u8d5b\u6851\u6c99\u5c71\u5546\u90b5\u4f58\u7533\u6c88\u76db\u5e08\u65bd\u77f3\u65f6\u53f2\u58eb\u5bff\u8212\u675f\u5e05\u53cc\u53f8\u5b8b\u82cf\u5bbf\u968b\u5b59\u7d22\u601d\u601d");
        
        // T
        registerInitials('T', "\u5854\u53f0\u592a\u8c08\u8c2d\u6c64\u5510\u9676\u85e4\u6ed5\u5929\u7530\u901a\u4f5f\u7ae5\u6d82\u5c60\u8131\u62d3\u5a77\u5f64");
        
        // W
        registerInitials('W', "\u4e07\u6c6a\u738b\u5371\u97e6\u536b\u9b4f\u6e29\u6587\u95fb\u7fc1\u90ac\u5deb\u5434\u4f0d\u6b66\u52a1\u609f\u4f1f\u8587\u96ef");
        
        // X
        registerInitials('X', "\u897f\u4e60\u5e2d\u590f\u9c9c\u9879\u5411\u8096\u8427\u8c22\u8f9b\u90a2\u5e78\u718a\u4fee\u80e5\u5f90\u8bb8\u5ba3\u859b\u8340\u5bfb\u900a\u6b23\u946b");
        
        // Y
        registerInitials('Y', "\u96c5\u7109\u9122\u4e25\u8a00\u960e\u989c\u664f\u71d5\u6768\u7f8a\u9633\u59da\u53f6\u4f0a\u8863\u6613\u7fbf\u6bb7\u5c39\u5e94\u82f1\u9e70\u96cd\u52c7\u5c24\u4e8e\u4f59\u4fde\u865e\u5b87\u79b9\u90c1\u55bb\u5143\u8881\u539f\u5cb3\u4e91\u8fd0\u7476\u83b9\u9896");
        
        // Z
        registerInitials('Z', "\u81e7\u66fe\u67e5\u7fdf\u8a79\u6e5b\u7ae0\u5f20\u8d75\u7504\u90d1\u652f\u949f\u5468\u6731\u8bf8\u795d\u5e84\u5353\u5b97\u90b9\u7956\u5de6\u4f50\u5fd7\u667a");
    }
    
    /**
     * 注册姓氏首字映射
     * 
     * @param initial 字母 (A-Z)
     * @param surnames 该字母对应的姓氏字符串
     */
    public static void registerInitials(char initial, String surnames) {
        // Works on UTF-16 char units: each escape in the table is one char. An empty string
        // registers nothing, and a null one fails at length().
        int length = surnames.length();
        // Visits every index from 0 to length - 1, with the length read once before the loop
        // starts.
        for (int i = 0; i < length; i++) {
            // A character repeated within one string is put twice with the same letter, which
            // leaves the map unchanged.
            char c = surnames.charAt(i);
            // put replaces any earlier letter for the same character, so a character present in
            // both the B and Z strings ends up mapped to Z. A call made after class initialization
            // adds to or rewrites the one shared map that every reader sees.
            initialsMap.put(c, initial);
        }
    }
}
