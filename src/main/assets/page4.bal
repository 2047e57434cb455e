anywheresoftware.b4a.objects.LabelWrapper label4 5 5 90 45
anywheresoftware.b4a.objects.ButtonWrapper button3 10 55 80 18
anywheresoftware.b4a.objects.ButtonWrapper button4 10 78 80 18
