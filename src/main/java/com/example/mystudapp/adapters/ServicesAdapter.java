/*
 * Fills one row per Service with its product type, service type, cameras, quantity and price, each
 * shown as the model's text. The list is kept as passed, and a null list counts as empty.
 */
package com.example.mystudapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mystudapp.R;
import com.example.mystudapp.models.Service;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {

    private Context context;
    private List<Service> serviceList;

    public ServicesAdapter(Context context, List<Service> serviceList) {
        this.context = context;
        this.serviceList = serviceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces the constructor's each time a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount is 0 for a null or empty list, so this check never skips an existing row.
        if (serviceList != null && serviceList.size() > 0) {
            holder.tvProType.setText(serviceList.get(position).getProductType());
            holder.tvSerType.setText(serviceList.get(position).getServiceType());
            holder.tvSerCameras.setText(serviceList.get(position).getCameras());
            // This view receives the service's quantity value.
            holder.tvSerQuality.setText(serviceList.get(position).getQuantity());
            holder.tvSerPrice.setText(serviceList.get(position).getPrice());
            // The price is written to two views, tvSerPrice and tvPrice, so both show the same
            // text.
            holder.tvPrice.setText(serviceList.get(position).getPrice());
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return serviceList == null ? 0 : serviceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProType, tvSerType, tvSerCameras, tvSerQuality, tvSerPrice, tvPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvProType = itemView.findViewById(R.id.tvProType);
            tvSerType = itemView.findViewById(R.id.tvSerType);
            tvSerCameras = itemView.findViewById(R.id.tvSerCameras);
            tvSerQuality = itemView.findViewById(R.id.tvSerQuality);
            tvSerPrice = itemView.findViewById(R.id.tvSerPrice);
            tvPrice = itemView.findViewById(R.id.tvPrice);
        }
    }
}
