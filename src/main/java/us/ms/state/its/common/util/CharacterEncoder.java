/*
 * Escapes text for HTML by scanning it one character at a time and swapping each character found
 * in cFrom for the entity at the same index in szTo.
 */
package us.ms.state.its.common.util;

/**
 * Replaces the HTML special characters &amp;, &lt;, &gt; and &quot; with their entities.
 */
public class CharacterEncoder {

  private static char[] cFrom = {'&','<','>','"'};
  private static String[] szTo = {"&amp;","&lt;","&gt;","&quot;"};

  public static String encode(String in) {
    // Null and empty input both return a new empty string.
    if(in == null || "".equals(in) || in.length()==0) {
      return(new String(""));
    }
    if(cFrom.length == 0 || szTo.length == 0 || cFrom.length != szTo.length) {
      return in;
    }
    StringBuffer strbuf = new StringBuffer("");
    boolean bReplaced=false;
    for(int i=0;i<in.length();i++) {
      bReplaced=false;
      // Each input character is replaced at most once and output is never rescanned, so "a<b"
      // becomes "a&lt;b" without its & being escaped again.
      for(int j=0;j<cFrom.length && !bReplaced;j++) {
        if( in.charAt(i) == cFrom[j] ) {
          strbuf.append(szTo[j]);
          bReplaced=true;
        }
      }
      if( !bReplaced ) {
        strbuf.append(in.charAt(i));
      }
    }
    return(strbuf.toString());
  }
}
