-- The bundled database GK. The build runs this through sqlite3 into the asset GK.
-- Columns stand at the positions the screens read; user_version stays 0.

CREATE TABLE CurrentAffairsMonths (month TEXT, code TEXT);
INSERT INTO CurrentAffairsMonths VALUES
('January 2016', '1101'),
('February 2016', '1102'),
('March 2016', '1103');

CREATE TABLE CurrentAffairs (id INTEGER PRIMARY KEY, headline TEXT, answer TEXT, topic TEXT, detail TEXT, month TEXT);
INSERT INTO CurrentAffairs VALUES
(1, 'Who was elected the first woman President of Taiwan on 16 January 2016?', 'Tsai Ing-wen', 'World', '(a) Tsai Ing-wen  (b) Ma Ying-jeou  (c) Eric Chu  (d) Lien Chan', '1101'),
(2, 'Which action plan for new businesses did the Prime Minister of India launch on 16 January 2016?', 'Startup India', 'India', '(a) Make in India  (b) Startup India  (c) Digital India  (d) Skill India', '1101'),
(3, 'Sanctions on which country were lifted on 16 January 2016, the Implementation Day of its nuclear deal?', 'Iran', 'World', '(a) Iraq  (b) North Korea  (c) Iran  (d) Syria', '1101'),
(4, 'Which observatory announced the first direct detection of gravitational waves on 11 February 2016?', 'LIGO (Laser Interferometer Gravitational-Wave Observatory)', 'Science', '(a) LIGO  (b) CERN  (c) Hubble Space Telescope  (d) Arecibo Observatory', '1102'),
(5, 'Where were the 12th South Asian Games held in February 2016?', 'Guwahati and Shillong', 'Sports', '(a) Dhaka  (b) Guwahati and Shillong  (c) Colombo  (d) Kathmandu', '1102'),
(6, 'Which film won Best Picture at the 88th Academy Awards on 28 February 2016?', 'Spotlight', 'Awards', '(a) The Revenant  (b) Mad Max: Fury Road  (c) Spotlight  (d) The Martian', '1102'),
(7, 'Which computer program beat the Go champion Lee Sedol 4-1 in Seoul in March 2016?', 'AlphaGo, by Google DeepMind', 'Science', '(a) Deep Blue  (b) Watson  (c) AlphaGo  (d) Stockfish', '1103'),
(8, 'Who was elected President of Myanmar by its parliament on 15 March 2016?', 'Htin Kyaw', 'World', '(a) Thein Sein  (b) Htin Kyaw  (c) Aung San Suu Kyi  (d) Win Myint', '1103'),
(9, 'Which team won the Asia Cup cricket final, played in the T20 format at Mirpur on 6 March 2016?', 'India, beating Bangladesh by 8 wickets', 'Sports', '(a) India  (b) Bangladesh  (c) Pakistan  (d) Sri Lanka', '1103');

CREATE TABLE notes1 (code TEXT, name TEXT);
INSERT INTO notes1 VALUES
('1101', 'Indian History'),
('1102', 'Geography'),
('1103', 'Indian Polity'),
('1104', 'General Science');

CREATE TABLE notes2 (id TEXT, title TEXT, subject TEXT);
INSERT INTO notes2 VALUES
('2001', 'Indus Valley Civilisation', '1101'),
('2002', 'Indian National Movement', '1101'),
('2003', 'Rivers of India', '1102'),
('2004', 'The Solar System', '1102'),
('2005', 'The Constitution of India', '1103'),
('2006', 'The Parliament', '1103'),
('2007', 'The Human Body', '1104'),
('2008', 'Units and Measurement', '1104');

CREATE TABLE notes3 (id INTEGER PRIMARY KEY, heading TEXT, note TEXT, subtopic TEXT);
INSERT INTO notes3 VALUES
(1, 'Harappa', 'Harappa, the first site of the Indus Valley Civilisation to be excavated, was dug by Daya Ram Sahni in 1921.', '2001'),
(2, 'Mohenjo-daro', 'Mohenjo-daro, on the Indus in Sindh, is known for its Great Bath; R. D. Banerji excavated it in 1922.', '2001'),
(3, 'Lothal', 'Lothal in Gujarat had a dockyard, one of the earliest known.', '2001'),
(4, 'Congress', 'The Indian National Congress was founded in 1885; its first session was held in Bombay under W. C. Bonnerjee.', '2002'),
(5, 'Dandi March', 'Mahatma Gandhi began the Salt March from Sabarmati Ashram to Dandi on 12 March 1930.', '2002'),
(6, 'Quit India', 'The Quit India Movement was launched on 8 August 1942 at the Bombay session of the All India Congress Committee.', '2002'),
(7, 'Ganga', 'The Ganga rises as the Bhagirathi from the Gangotri Glacier in Uttarakhand.', '2003'),
(8, 'Godavari', 'The Godavari is the longest river of peninsular India and is called the Dakshin Ganga.', '2003'),
(9, 'Narmada and Tapi', 'The Narmada and the Tapi are the main west-flowing rivers of peninsular India; both flow through rift valleys.', '2003'),
(10, 'Mercury', 'Mercury is the planet closest to the Sun and the smallest planet of the Solar System.', '2004'),
(11, 'Jupiter', 'Jupiter is the largest planet of the Solar System.', '2004'),
(12, 'Venus', 'Venus is the hottest planet, because its thick carbon dioxide atmosphere traps heat.', '2004'),
(13, 'Adoption', 'The Constitution of India was adopted on 26 November 1949 and came into force on 26 January 1950.', '2005'),
(14, 'Drafting Committee', 'Dr. B. R. Ambedkar was the Chairman of the Drafting Committee of the Constituent Assembly.', '2005'),
(15, 'Fundamental Rights', 'The Fundamental Rights are in Part III of the Constitution, Articles 12 to 35.', '2005'),
(16, 'Composition', 'The Parliament of India consists of the President, the Rajya Sabha and the Lok Sabha.', '2006'),
(17, 'Rajya Sabha', 'The Vice-President of India is the ex officio Chairman of the Rajya Sabha.', '2006'),
(18, 'Money Bills', 'A Money Bill can be introduced only in the Lok Sabha.', '2006'),
(19, 'Bones', 'An adult human body has 206 bones.', '2007'),
(20, 'Femur', 'The femur, the thigh bone, is the longest bone of the human body.', '2007'),
(21, 'Stapes', 'The stapes, in the middle ear, is the smallest bone of the human body.', '2007'),
(22, 'Force', 'The SI unit of force is the newton.', '2008'),
(23, 'Current', 'The SI unit of electric current is the ampere, one of the seven SI base units.', '2008'),
(24, 'Light-year', 'A light-year is the distance light travels in one year, about 9.46 trillion kilometres.', '2008');

CREATE TABLE Category (id TEXT, name TEXT);
INSERT INTO Category VALUES
('1101', 'Indian History'),
('1102', 'World Geography'),
('1103', 'Sports');

CREATE TABLE Questions (id INTEGER PRIMARY KEY, category TEXT, question TEXT, answer TEXT);
INSERT INTO Questions VALUES
(1, '1101', 'Who founded the Maurya Empire?', 'Chandragupta Maurya'),
(2, '1101', 'In which year was the Battle of Plassey fought?', '1757'),
(3, '1101', 'Who was the first Governor-General of independent India?', 'Lord Mountbatten'),
(4, '1102', 'Which is the largest ocean in the world?', 'The Pacific Ocean'),
(5, '1102', 'Which is the highest mountain peak in the world?', 'Mount Everest'),
(6, '1102', 'Which is the largest hot desert in the world?', 'The Sahara'),
(7, '1103', 'How many players does a field hockey team have on the field?', 'Eleven'),
(8, '1103', 'In which city were the first modern Olympic Games held in 1896?', 'Athens'),
(9, '1103', 'Which team won the first Cricket World Cup in 1975?', 'West Indies');

CREATE TABLE SolvedPapersHeadingType (name TEXT, id TEXT);
INSERT INTO SolvedPapersHeadingType VALUES
('General Awareness', '1101'),
('General Science', '1102');

CREATE TABLE SolvedPapersType (name TEXT, heading TEXT, id TEXT);
INSERT INTO SolvedPapersType VALUES
('General Awareness Paper 1', '1101', '2001'),
('General Awareness Paper 2', '1101', '2002'),
('General Science Paper 1', '1102', '2003'),
('General Science Paper 2', '1102', '2004');

CREATE TABLE SolvedPapers (id INTEGER PRIMARY KEY, question TEXT, answer TEXT, topic TEXT, options TEXT, paper TEXT);
INSERT INTO SolvedPapers VALUES
(1, 'Which is the national aquatic animal of India?', '(b) Ganges river dolphin', 'India', '(a) Blue whale  (b) Ganges river dolphin  (c) Dugong  (d) Olive ridley turtle', '2001'),
(2, 'Who wrote the national anthem of India, Jana Gana Mana?', '(c) Rabindranath Tagore', 'India', '(a) Bankim Chandra Chatterjee  (b) Sarojini Naidu  (c) Rabindranath Tagore  (d) Muhammad Iqbal', '2001'),
(3, 'Which city is the capital of Australia?', '(a) Canberra', 'World', '(a) Canberra  (b) Sydney  (c) Melbourne  (d) Perth', '2002'),
(4, 'In which year was the Reserve Bank of India established?', '(b) 1935', 'Economy', '(a) 1930  (b) 1935  (c) 1947  (d) 1949', '2002'),
(5, 'Which gas do green plants take in for photosynthesis?', '(c) Carbon dioxide', 'Biology', '(a) Oxygen  (b) Nitrogen  (c) Carbon dioxide  (d) Hydrogen', '2003'),
(6, 'The lack of which vitamin causes scurvy?', '(a) Vitamin C', 'Biology', '(a) Vitamin C  (b) Vitamin D  (c) Vitamin A  (d) Vitamin K', '2003'),
(7, 'What is the chemical formula of common salt?', '(b) NaCl', 'Chemistry', '(a) KCl  (b) NaCl  (c) CaCl2  (d) Na2CO3', '2004'),
(8, 'Which organ of the human body makes insulin?', '(d) Pancreas', 'Biology', '(a) Liver  (b) Kidney  (c) Stomach  (d) Pancreas', '2004');
