package com.example.goodlesson.widget;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

/**
 * The app's customer-service conversation screen: Meiqia's conversation screen, which shows the
 * client info (name, phone, avatar) that MainActivity hands over.
 */
public class CustomizedMQConversationActivity extends MQConversationActivity {
}
