/*
 * Holds one question and its answer. FAQFragment builds these from paired string arrays and hands
 * the list to FAQAdapter.
 */
package ttd.ttdcontentapp.Models;

/**
 * A question and its answer.
 */
public class FAQData {
    private String ques;
    private String ans;

    public FAQData(String ques, String ans) {
        this.ques = ques;
        this.ans = ans;
    }

    public String getQues() {
        return ques;
    }

    public String getAns() {
        return ans;
    }
}
