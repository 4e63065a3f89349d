/*
 * Shows a fixed list of client code strings, one client_code_row per code, and reports taps by
 * position. onCreateViewHolder inflates a row, onBindViewHolder sends taps on the row and on its
 * next icon to the same listener, and the holder then fills the text. setClientCodeClickedListener
 * must run before the first tap.
 */
package it.britevex.customerarea.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R

class ClientCodeAdapter(val clientCodes: List<String>, val context: Context) :
    RecyclerView.Adapter<ClientCodeAdapter.ClientCodeViewHolder>() {

    private var listener: ClientCodeListener? = null

    interface ClientCodeListener {
        fun onClientCodeClickedListener(position: Int)
    }

    override fun getItemCount() = clientCodes.size

    inner class ClientCodeViewHolder(val v: View, val clientCodes: List<String>, val context: Context) :
        RecyclerView.ViewHolder(v) {

        /**
         * itemCount is the outer adapter's count, since the holder is an inner class, so the text
         * is set only when the list is non-empty.
         */
        fun onBindViews(position: Int) {
            if(itemCount != 0) {
                val clientCode = v.findViewById<TextView>(R.id.clientCodeTextView)
                clientCode.text = clientCodes[position]
            }
        }
    }

    override fun onBindViewHolder(holder: ClientCodeViewHolder, position: Int) {

        // listener!! throws NullPointerException if no listener was set; the position passed is
        // the one captured when this row was bound.
        holder.v.setOnClickListener { listener!!.onClientCodeClickedListener(position) }
        holder.v.findViewById<ImageView>(R.id.next)
            .setOnClickListener { listener!!.onClientCodeClickedListener(position) }

        holder.onBindViews(position)
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientCodeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.client_code_row, parent, false)
            return ClientCodeViewHolder(view, clientCodes, context)
        }


    fun setClientCodeClickedListener(listener: ClientCodeListener) {
        this.listener = listener
    }

}
