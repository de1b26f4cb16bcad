package net.ZaldeVel.rope;

public interface Attachable {
	//Retrieve the attachment
	Attachment getAttachment();
				   
}
