/*
 * Holds one chat message for display, built either from an API ChatMessage or restored from a
 * Parcel. The constructor parameters fill the server-given fields, while the var fields carry view
 * state that callers change after construction. writeToParcel and CREATOR.createFromParcel must
 * stay in step field by field.
 */
package io.test.android.data.model

import android.os.Parcel
import android.os.Parcelable
import io.test.android.api.response.ChatMessage

data class ChatMessageData(
	val id: String = "",
	val uid: String = "",
	val message: String = "",
	val author: AuthorData = AuthorData(),
	val timestamp: Long = 0L,
	val ownMessage: Boolean = false,
	val verified: Boolean = false,
	val label: String = "",
	val hasMention: Boolean = false,
	val hasAnnouncement: Boolean = false,
	var limit: Int = 0,
	var likesCount: Int = 0,
	var isLikedByCurrentUser: Boolean = false,
	var timePassed: String? = "",
	var deliveryStatus: MessageDeliveryStatus = MessageDeliveryStatus.EMPTY,
	var headerTime: String = "",
	var showUserHeader: Boolean = true,
	var isNewMessage: Boolean = false
) : Parcelable {

	/**
	 * A null message or null field becomes an empty string, zero or false. The timestamp is
	 * multiplied by 1000. Fields after isLikedByCurrentUser keep their defaults.
	 */
	constructor(message: ChatMessage?) : this(
		message?.id ?: "",
		message?.uid ?: "",
		message?.body ?: "",
		AuthorData(message?.author),
		(message?.timestamp ?: 0L) * 1000L,
		message?.ownMessage ?: false,
		message?.verified ?: false,
		message?.label ?: "",
		message?.hasMention ?: false,
		message?.hasAnnouncement ?: false,
		message?.limit ?: 0,
		message?.likesCount ?: 0,
		message?.likedByCurrentTester ?: false
	)

	val fetchLimit: Int get() {
		// Integer division rounds limit down to a multiple of 25 and adds two pages: limit 30
		// gives (1 + 2) * 25 = 75. A limit of zero or less gives 25.
		return if (limit > 0) {
			(limit / 25 + 2) * 25
		} else 25
	}

	/**
	 * A count of zero or less gives an empty string.
	 */
	val likeCountText get() = if (likesCount > 0) likesCount.toString() else ""

	/**
	 * The write order must match the read order in createFromParcel exactly. Booleans are stored
	 * as the ints 1 and 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(uid)
		parcel.writeString(message)
		author.writeToParcel(parcel, flags)
		parcel.writeLong(timestamp)
		parcel.writeInt(if (ownMessage) 1 else 0)
		parcel.writeInt(if (verified) 1 else 0)
		parcel.writeString(label)
		parcel.writeInt(if (hasMention) 1 else 0)
		parcel.writeInt(if (hasAnnouncement) 1 else 0)
		parcel.writeInt(limit)
		parcel.writeInt(likesCount)
		parcel.writeInt(if (isLikedByCurrentUser) 1 else 0)
		parcel.writeString(timePassed)
		// The enum is stored by name, and valueOf on read throws if that name no longer exists.
		parcel.writeString(deliveryStatus.name)
		parcel.writeString(headerTime)
		parcel.writeInt(if (showUserHeader) 1 else 0)
		parcel.writeInt(if (isNewMessage) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChatMessageData> {
		override fun createFromParcel(parcel: Parcel): ChatMessageData {
			// The !! reads throw if a string was written as null. Only timePassed is read as
			// nullable.
			return ChatMessageData(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				AuthorData.CREATOR.createFromParcel(parcel),
				parcel.readLong(),
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt() != 0,
				parcel.readString(),
				MessageDeliveryStatus.valueOf(parcel.readString()!!),
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<ChatMessageData?> {
			return arrayOfNulls(size)
		}
	}

}
