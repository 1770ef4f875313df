package com.prirerio.b2c.nlp_module.activity;

// placeholder until issue 8 lands
public class ChangePasswordActivity_NLP extends androidx.appcompat.app.AppCompatActivity {}
