/*
 * Fills one row per Event with its type, venue, services, time and date, each shown as the model's
 * text without formatting. The list is kept as passed, and a null list counts as empty.
 */
package com.example.mystudapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mystudapp.R;
import com.example.mystudapp.models.Event;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.ViewHolder> {

    private static final String TAG = EventAdapter.class.getSimpleName();
    private Context context;
    private List<Event> eventList;

    public EventAdapter(Context context, List<Event> events) {
        this.context = context;
        eventList = events;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is built from the parent's context, which also replaces the one given to
        // the constructor.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.row_event, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Because getItemCount is 0 for a null or empty list, binding is only called with a
        // non-empty list, so this check never skips a row that exists.
        if (eventList != null && eventList.size() > 0) {
            holder.tvEventType.setText(eventList.get(position).getEvent());
            holder.tvEventVenue.setText(eventList.get(position).getVenue());
            holder.tvEventServices.setText(eventList.get(position).getServices());
            holder.tvTime.setText(eventList.get(position).getTime());
            holder.tvDate.setText(eventList.get(position).getDate());
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return eventList == null ? 0 : eventList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout eventHeader;
        TextView tvDate, tvTime, tvEventType, tvEventVenue, tvEventServices;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            eventHeader = itemView.findViewById(R.id.eventHeader);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvEventType = itemView.findViewById(R.id.tvEventType);
            tvEventVenue = itemView.findViewById(R.id.tvEventVenue);
            tvEventServices = itemView.findViewById(R.id.tvEventServices);
        }
    }
}
