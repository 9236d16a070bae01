/*
 * Builds one FAQData per question by pairing two string arrays by index. The list is then handed
 * to FAQAdapter on an ExpandableListView.
 */
package ttd.ttdcontentapp.Fragments.Info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Adapters.FAQAdapter;
import ttd.ttdcontentapp.Models.FAQData;
import ttd.ttdcontentapp.R;

/**
 * Questions that expand to their answers, from the faq_questions and faq_answers arrays.
 */
public class FAQFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        String[] questions = getResources().getStringArray(R.array.faq_questions);
        String[] answers = getResources().getStringArray(R.array.faq_answers);
        ArrayList<FAQData> faqList = new ArrayList<>();
        // The loop follows the number of questions. The answers array needs at least that many
        // entries, or answers[index] throws, and extra answers are ignored. For example, 10
        // questions with 9 answers fail at index 9.
        for (int index = 0; index < questions.length; index++) {
            faqList.add(new FAQData(questions[index], answers[index]));
        }
        ExpandableListView faqView = (ExpandableListView) view.findViewById(R.id.expandableListFAQ);
        faqView.setAdapter(new FAQAdapter(getActivity(), faqList));
        return view;
    }
}
