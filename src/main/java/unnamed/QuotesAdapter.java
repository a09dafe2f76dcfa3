/*
 * Adapts a list of Quote objects to a list view: the count and items come straight from that list,
 * and each row is an item_quote layout whose quote_text view shows one quote's content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.allerix.indicurdukeyboard.R;

import java.util.ArrayList;

/**
 * Shows each quote of the list it is given as one row, in list order.
 */
public class QuotesAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Quote> quotes;

    public QuotesAdapter(Context context, ArrayList<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public Object getItem(int position) {
        return quotes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when the list view offers no recycled row; passing parent with false
            // takes its layout params without attaching, since the list view attaches rows itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false);
        }
        TextView quoteText = convertView.findViewById(R.id.quote_text);
        quoteText.setText(quotes.get(position).getContent());
        return convertView;
    }
}
